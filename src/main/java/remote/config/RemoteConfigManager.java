/*
 * Holds the process-wide API configuration. The single instance, created lazily by getInstance,
 * first restores an ApiConfig from the "api_remote_config" string in AppConfig, which
 * RemoteConfigCallback writes, falling back to built-in defaults. It then appends Firebase, S3 and
 * default config providers to a RequestQueue. getNaviUrl reads from the loaded config.
 */
package remote.config;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.live.videochat.utility.DeviceUtils;

import api.config.ApiConfig;
import collection.KeyValueMap;
import config.loader.RequestQueue;
import app.config.AppConfig;

import config.provider.DefaultConfigProvider;
import config.provider.FirebaseConfigProvider;
import config.provider.S3ConfigProvider;

public final class RemoteConfigManager {
    public static volatile RemoteConfigManager instance;

    public final RequestQueue listeners = new RequestQueue();
    public ApiConfig remoteConfig = null;

    public RemoteConfigManager() {
        loadConfig();
        this.listeners.append(new FirebaseConfigProvider());
        this.listeners.append(new S3ConfigProvider());
        this.listeners.append(new DefaultConfigProvider());
    }

    /**
     * The whole method holds the class lock and the inner block takes the same lock again, so at
     * most one instance is built; the first call also runs loadConfig through the constructor.
     */
    public static synchronized RemoteConfigManager getInstance() {
        if (instance == null) {
            synchronized (RemoteConfigManager.class) {
                if (instance == null) {
                    instance = new RemoteConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the config's ccApiUrl field; null only when remoteConfig is null, for example if the
     * stored string was the JSON literal null.
     */
    public final String getNaviUrl() {
        ApiConfig apiConfig = this.remoteConfig;
        if (apiConfig != null) {
            return apiConfig.ccApiUrl;
        }
        return null;
    }

    public final void loadConfig() {
        AppConfig appConfig = AppConfig.getInstance();
        String configStr = appConfig.getStringOrDefault("api_remote_config");
        // TextUtils.isEmpty is true for both null and "", so a missing key and an empty value both
        // take the defaults: empty maps, true and "default".
        if (TextUtils.isEmpty(configStr)) {
            String naviUrl = "https://navi.api.example/navi";
            String ccApiUrl = "https://e.api.example/events";
            KeyValueMap<String, String> stringMap = new KeyValueMap<>();
            KeyValueMap<String, Integer> intMap = new KeyValueMap<>();
            this.remoteConfig = new ApiConfig(naviUrl, ccApiUrl, stringMap, intMap, true, "default");
        } else {
            try {
                Gson gson = new Gson();
                this.remoteConfig = gson.fromJson(configStr, ApiConfig.class);
            } catch (Exception exception) {
                String naviUrl = "https://navi.api.example/navi";
                String ccApiUrl = "https://e.api.example/events";
                KeyValueMap<String, String> stringMap = new KeyValueMap<>();
                KeyValueMap<String, Integer> intMap = new KeyValueMap<>();
                this.remoteConfig = new ApiConfig(naviUrl, ccApiUrl, stringMap, intMap, true, "default");
            }
        }
    }
}
