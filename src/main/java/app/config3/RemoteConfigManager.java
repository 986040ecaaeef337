/*
 * Lazily created singleton holding the app's ApiConfig. Construction first loads the config from
 * the JSON stored under api_remote_config. If nothing is stored or parsing fails, it builds a
 * default with empty maps. It then appends three config sources to a FetchDispatcher in this
 * order: Firebase, S3, default. getNaviUrl reads the ccApiUrl of whatever config is current.
 */
package app.config3;

import app.config.fetch.FetchDispatcher;
import app.config.model.ApiConfig;
import app.config.provider.DefaultConfigSource;
import app.config.provider.FirebaseConfigSource;
import app.config.provider.S3ConfigSource;
import app.config.AppConfig;
import app.core.common.util.Dimens;
import app.collection.ArrayMap2;

import android.text.TextUtils;

import com.google.gson.Gson;

public class RemoteConfigManager {
    public static volatile RemoteConfigManager instance;
    public final FetchDispatcher interceptors = new FetchDispatcher();

    /**
     * The method is synchronized and also rechecks under the class lock; the volatile field
     * publishes the built instance to other threads.
     */
    public static synchronized RemoteConfigManager getInstance() {
        RemoteConfigManager localInstance = instance;
        if (localInstance == null) {
            synchronized (RemoteConfigManager.class) {
                localInstance = instance;
                if (localInstance == null) {
                    instance = localInstance = new RemoteConfigManager();
                }
            }
        }
        return localInstance;
    }

    /**
     * Field initializers run before the constructor body, so this null is set first and then
     * replaced by loadConfig.
     */
    public ApiConfig config = null;

    public RemoteConfigManager() {
        // Loading runs first, so config is already set before any source is registered.
        loadConfig();
        interceptors.append(new FirebaseConfigSource());
        interceptors.append(new S3ConfigSource());
        interceptors.append(new DefaultConfigSource());
    }

    public String getNaviUrl() {
        // Null only when no config is held.
        return config != null ? config.ccApiUrl : null;
    }

    public void loadConfig() {
        AppConfig appConfig = AppConfig.getInstance();
        String oldConfig = appConfig.getStringOrDefault("api_remote_config");
        // Both a null and an empty stored string count as missing.
        if (TextUtils.isEmpty(oldConfig)) {
            // 구버전 설정 데이터가 없을 경우,
            Dimens.isDebug();
            ArrayMap2<String, String> districtMap = new ArrayMap2<>();
            ArrayMap2<String, Integer> featureMap = new ArrayMap2<>();
            // The default takes the navi and events base URLs from the api.url system property,
            // each with its own fallback plus a path suffix, and uses empty district and feature
            // maps.
            config = new ApiConfig(System.getProperty("api.url", "https://navi.config.example") + "/navi", System.getProperty("api.url", "https://events.config.example") + "/events", districtMap, featureMap, true, "default");
        } else {
            try {
                // Malformed JSON makes Gson throw, which leads to the same default as the missing
                // case.
                config = new Gson().fromJson(oldConfig, ApiConfig.class);
            } catch (Exception e) {
                Dimens.isDebug();
                ArrayMap2<String, String> districtMap = new ArrayMap2<>();
                ArrayMap2<String, Integer> featureMap = new ArrayMap2<>();
                config = new ApiConfig(System.getProperty("api.url", "https://navi.config.example") + "/navi", System.getProperty("api.url", "https://events.config.example") + "/events", districtMap, featureMap, true, "default");
            }
        }
    }
}
