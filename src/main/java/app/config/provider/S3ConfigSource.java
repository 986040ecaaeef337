/*
 * Downloads a fixed file whose host comes from the "api.url" system property or a built-in
 * default. The response bytes go through ProtoUtils.decryptAndUnzip and are parsed into a
 * BackUp.RemoteConfig, which becomes an ApiConfig marked as not cached and labelled with this
 * source's name.
 */
package app.config.provider;

import androidx.collection.ArrayMap;

import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.protocol.ProtoUtils;
import com.live.videochat.module.api.protocol.nano.BackUp;

import app.config.model.ApiConfig;
import app.config.source.ConfigSource;
import app.config.source.ResultCallback;
import app.core.common.util.Dimens;

import java.util.Map;
import java.util.UUID;

public class S3ConfigSource extends ConfigSource<ApiConfig> {
    @Override
    public String name() {
        return "S3";
    }

    @Override
    public void fetch(ResultCallback<ApiConfig> callback) {
        Dimens.isDebug();
        String url = System.getProperty("api.url", "https://d1.config-host.example") + "/static/945f17c595cb8d3eca1dcfdd263185dc.info";
        // Download, decoding and mapping run on the IO scheduler, and the callback is then called
        // on the main thread, so a failed download and a failed decode both end in onError.
        ApiProvider.downloadFile(url, UUID.randomUUID().toString())
                .map(response -> {
                    BackUp.RemoteConfig config = null;
                    try {
                        // Any decrypt, unzip or parse failure is passed on to the callback as an error.
                        byte[] bytes = ProtoUtils.decryptAndUnzip(response.bytes(), 8.976251685E06);
                        config = BackUp.RemoteConfig.parseFrom(bytes);
                    } catch (Exception e) {
                        throw e;
                    }
                    if (config == null) {
                        return null;
                    }
                    Map<String, String> domainMap = new ArrayMap<>();
                    Map<String, Integer> portMap = new ArrayMap<>();
                    // Same mapping as the Firebase source: oldDomain to newDomain, later
                    // duplicates winning, and a port only when it is positive.
                    if (config.xmppDomain != null) {
                        for (BackUp.XmppMap item : config.xmppDomain) {
                            domainMap.put(item.oldDomain, item.newDomain);
                            if (item.port > 0) portMap.put(item.oldDomain, item.port);
                        }
                    }
                    // ccUrl fills ccApiUrl and biUrl fills trackUrl.
                    return new ApiConfig(config.ccUrl, config.biUrl, domainMap, portMap, false, "S3");
                }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(callback::onSuccess, callback::onError);
    }
}
