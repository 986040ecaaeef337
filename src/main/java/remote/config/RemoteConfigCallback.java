/*
 * Receives the result of a remote config fetch and stores it as JSON so
 * RemoteConfigManager.loadConfig can read it back.
 */
package remote.config;

import com.google.gson.Gson;

import java.util.Objects;

import api.config.ApiConfig;
import config.callback.ResultCallback;
import app.config.AppConfig;

public final class RemoteConfigCallback implements ResultCallback {
    public final RemoteConfigManager config;

    @Override
    public final void onSuccess(Object result) {
        // A null result fails requireNonNull before anything is saved; the key "api_remote_config"
        // matches the one loadConfig reads.
        ApiConfig response = (ApiConfig) result;
        AppConfig appConfig = AppConfig.getInstance();
        Objects.requireNonNull(response);
        Gson gson = new Gson();
        appConfig.saveString("api_remote_config", gson.toJson(response));
    }

    @Override
    public final void onFailure(Throwable error) {
    }

    public RemoteConfigCallback(RemoteConfigManager remoteConfigManager) {
        this.config = remoteConfigManager;
    }
}
