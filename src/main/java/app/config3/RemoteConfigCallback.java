/*
 * Result callback that saves a fetched ApiConfig as JSON under api_remote_config, where
 * RemoteConfigManager.loadConfig reads it back; errors are ignored.
 */
package app.config3;

import app.config.model.ApiConfig;
import app.config.source.ResultCallback;
import app.config.AppConfig;

import com.google.gson.Gson;

public class RemoteConfigCallback implements ResultCallback {
    public final RemoteConfigManager owner;

    public RemoteConfigCallback(RemoteConfigManager owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object result) {
        // A result that is not an ApiConfig throws ClassCastException.
        ApiConfig config = (ApiConfig) result;
        AppConfig.getInstance().putString2("api_remote_config", new Gson().toJson(config));
    }

    @Override
    public void onError(Throwable error) {

    }
}
