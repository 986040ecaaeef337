/*
 * Reads the API config from Firebase Remote Config. fetch applies the fetch settings, runs
 * fetchAndActivate and, once that completes, requires the flag key "api_config_enabled_b1" to read
 * as true before reading the payload key "api_config_b1". The payload is decoded off the main
 * thread and mapped to an ApiConfig for the callback; a cancel, a failed task, a disabled flag or
 * a decode error reaches onError instead.
 */
package app.config.provider;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.live.videochat.module.api.protocol.LBEBase64;
import com.live.videochat.module.api.protocol.ProtoUtils;
import com.live.videochat.module.api.protocol.nano.BackUp;

import app.config.model.ApiConfig;
import app.config.source.ConfigSource;
import app.config.source.ResultCallback;
import app.core.common.util.Dimens;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class FirebaseConfigSource extends ConfigSource<ApiConfig> {
    @Override
    public String name() {
        return "firebase";
    }

    @Override
    public void fetch(ResultCallback<ApiConfig> callback) {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // A fetch gives up after 5 seconds, and within 2 hours (7200 seconds) of the last
        // successful fetch Remote Config serves its stored values instead of fetching again.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setFetchTimeoutInSeconds(5L)
                .setMinimumFetchIntervalInSeconds(TimeUnit.HOURS.toSeconds(2L))
                .build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        remoteConfig.fetchAndActivate()
                .addOnCanceledListener(() -> callback.onError(new IllegalStateException("task onCanceled")))
                .addOnCompleteListener(task -> {
                    // The cancel listener has already reported this task, and the complete
                    // listener also fires for a cancelled task, so returning here keeps onError
                    // from being called twice.
                    if (task.isCanceled()) {
                        return;
                    }
                    if (task.isSuccessful()) {
                        Boolean activated = task.getResult();
                        // Nothing newly activated means the cached values are in use.
                        boolean isCache = activated == null || !activated;
                        Dimens.isDebug();
                        FirebaseRemoteConfig activeConfig = FirebaseRemoteConfig.getInstance();
                        // The flag is read as a string; Boolean.parseBoolean gives true only for
                        // "true" in any letter case, so any other value leaves the source disabled
                        // and it fails with "api config disabled".
                        String enabled = activeConfig.getString("api_config_enabled_b1");
                        boolean isEnabled = false;
                        try {
                            isEnabled = Boolean.parseBoolean(enabled);
                        } catch (Exception ignore) {
                        }
                        if (isEnabled) {
                            // The payload is read when the chain is subscribed, on the IO
                            // scheduler set by subscribeOn; observeOn then delivers the ApiConfig,
                            // or any exception thrown while decoding, to the callback on the main
                            // thread.
                            Observable.create((ObservableOnSubscribe<Object>) emitter -> {
                                String value = activeConfig.getString("api_config_b1");
                                emitter.onNext(value);
                                emitter.onComplete();
                            }).map(base64 -> {
                                ApiConfig result = null;
                                BackUp.RemoteConfig config = null;
                                try {
                                    // Base64-decodes the payload, then follows the same decrypt
                                    // and parse path as the S3 source. Any failure is passed
                                    // on to onError.
                                    byte[] bytes = ProtoUtils.decryptAndUnzip(LBEBase64.decode((String) base64), 8.976251685E06);
                                    config = BackUp.RemoteConfig.parseFrom(bytes);
                                } catch (Exception e) {
                                    throw e;
                                }
                                if (config != null) {
                                    Map<String, String> domainMap = new androidx.collection.ArrayMap<>();
                                    Map<String, Integer> portMap = new androidx.collection.ArrayMap<>();
                                    // Each entry maps oldDomain to newDomain, and a later entry
                                    // with the same oldDomain replaces the earlier one; a port is
                                    // stored only when positive, so an entry with port 0 adds a
                                    // domain mapping but no port.
                                    if (config.xmppDomain != null) {
                                        for (BackUp.XmppMap item : config.xmppDomain) {
                                            domainMap.put(item.oldDomain, item.newDomain);
                                            if (item.port > 0) portMap.put(item.oldDomain, item.port);
                                        }
                                    }
                                    // ccUrl becomes ccApiUrl and biUrl becomes trackUrl, while
                                    // isCache carries the activation outcome computed above.
                                    result = new ApiConfig(config.ccUrl, config.biUrl, domainMap, portMap, isCache, "firebase");
                                }
                                return result;
                            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback::onSuccess, callback::onError);
                        } else {
                            callback.onError(new IllegalStateException("api config disabled"));
                        }
                    } else {
                        Exception exception = task.getException();
                        if (exception == null) {
                            // Keeps the callback from receiving a null error when the task failed
                            // without an exception.
                            exception = new IllegalStateException("task failed");
                        }
                        callback.onError(exception);
                    }
                });
    }
}
