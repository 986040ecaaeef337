/*
 * Supplies a built-in fallback config with no network access. Each URL field takes the "api.url"
 * system property when set and a fixed host otherwise, then appends a path; buildConfig puts the
 * track and CC URLs into an ApiConfig with empty domain and port maps, marked as cached and named
 * "default".
 */
package app.config.provider;

import androidx.collection.ArrayMap;

import app.config.model.ApiConfig;
import app.config.source.ConfigSource;
import app.config.source.ResultCallback;
import app.core.common.util.Dimens;

import java.util.Map;

public class DefaultConfigSource extends ConfigSource<ApiConfig> {
    public String eventUrl = System.getProperty("api.url", "https://e.config-host.example") + "/events";
    public String trackUrl = System.getProperty("api.url", "https://e.config-host.example") + "/events";
    public String naviUrl = System.getProperty("api.url", "https://navi.config-host.example") + "/navi";
    public String ccApiUrl = System.getProperty("api.url", "https://navi.config-host.example") + "/navi";

    @Override
    public String name() {
        return "default";
    }

    @Override
    public void fetch(ResultCallback<ApiConfig> callback) {
        // onSuccess is called before fetch returns, on the caller's thread, and this source has no
        // error path.
        callback.onSuccess(buildConfig());
    }

    public ApiConfig buildConfig() {
        Dimens.isDebug();
        String _track = trackUrl;
        String _cc = ccApiUrl;

        Map<String, String> domainMap = new ArrayMap<>();
        Map<String, Integer> portMap = new ArrayMap<>();
        return new ApiConfig(_cc, _track, domainMap, portMap, true, "default");
    }
}
