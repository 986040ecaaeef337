/*
 * Last-resort provider that builds its config synchronously and reports it through onSuccess at
 * once, never calling onFailure.
 */
package config.provider;

import provider.ConfigProvider;

import api.config.ApiConfig;

import config.callback.ResultCallback;

import collection.BaseParamMap;

public final class DefaultConfigProvider extends ConfigProvider {

  public String eventsUrl = "https://e.service.example/events";
  public String naviUrl = "https://navi.service.example/navi";

  public DefaultConfigProvider() {
    super(4);
  }

  @Override
  public final void load(ResultCallback<ApiConfig> callback) {
    ApiConfig networkConfig = buildConfig();
    callback.onSuccess(networkConfig);
  }

  public final ApiConfig buildConfig() {
    // naviUrl fills ccApiUrl and eventsUrl fills trackUrl; both maps start empty, isCache is true
    // and source is default.
    return new ApiConfig(
      naviUrl,
      eventsUrl,
      new BaseParamMap<>(),
      new BaseParamMap<>(),
      true,
      "default"
    );
  }

  @Override
  public final String sourceName() {
    return "default";
  }
}
