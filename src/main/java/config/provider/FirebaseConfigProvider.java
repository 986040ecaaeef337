/*
 * Loads config through Firebase Remote Config: load applies fetch settings, starts
 * fetchAndActivate and attaches a cancel listener and a completion listener, each wrapping the
 * caller's callback, so the result arrives asynchronously through those listeners rather than from
 * load itself.
 */
package config.provider;

import provider.ConfigProvider;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.concurrent.TimeUnit;

import app.callbacks.DispatchCallback;
import app.callbacks.RxActionDispatcher;


import config.callback.ResultCallback;


import api.config.ApiConfig;

public final class FirebaseConfigProvider extends ConfigProvider {

  @Override
  public final void load(ResultCallback<ApiConfig> callback) {
    // Remote Config's instance is shared process-wide, so the settings applied below also hold for
    // any other code that uses it.
    FirebaseRemoteConfig remoteConfig2 = FirebaseRemoteConfig.getInstance();
    // The fetch gives up after 5 seconds; two hours (7200 seconds) is the minimum gap between
    // fetches.
    FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder()
        .setFetchTimeoutInSeconds(5L)
        .setMinimumFetchIntervalInSeconds(TimeUnit.HOURS.toSeconds(2L))
        .build();
    remoteConfig2.setConfigSettingsAsync(settings);
    // Fetches with the stored minimum interval, then activates the fetched values.
    remoteConfig2.fetchAndActivate()
        .addOnCanceledListener(createCanceledListener(callback))
        .addOnCompleteListener(createCompletedListener(callback));
  }

  public FirebaseConfigProvider() {
    super(4);
  }

  @Override
  public final String sourceName() {
    return "firebase";
  }

  /**
   * The completion listener also receives this provider, unlike the cancel listener, which holds
   * only the callback.
   */
  private RxActionDispatcher createCompletedListener(ResultCallback<ApiConfig> callback) {
    return new RxActionDispatcher(this, callback, 5);
  }

  private DispatchCallback createCanceledListener(ResultCallback<ApiConfig> callback) {
    return new DispatchCallback(callback, 9);
  }
}
