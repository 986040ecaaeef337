package app.config.provider;

import OooO0o.OooO.OooO0O0.OooOOoo.OooO00o;
import OooO0o.OooO.OooO0O0.OooOOoo.OooO0oO_2;
import OooO0o.OooO.OooO0O0.OooOOoo.OooOO0O_2;
import OooO0o.OooO.OooO0O0.OooOOoo.OooOO0o_2;
import OooO0o.OooO.OooO0O0.OooOOoo.OooOOOO_2;
import OooO0o.OooO.OooO0O0.OooOOoo.OooOOO_2;

import OooOO0.OooO0O0.OooOOOo_2;
import OooOO0.OooO0O0.OooOOo_2;
import OooOO0.OooO0O0.Oooo00O.OooO0o0.OooO0o0.OooO0o0_2;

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

/**
 * Reads the backup config from Firebase Remote Config, gated by a flag. The payload is Base64 text
 * decrypted the same way as the S3 file.
 */
public class FirebaseConfigSource extends ConfigSource<ApiConfig> {
    @Override
    public String name() {
        return "firebase";
    }

    @Override
    public void fetch(ResultCallback<ApiConfig> callback) {
        OooO00o remoteConfig = OooO00o.ʻ();
        OooO0oO_2.OooO00o configBuilder = new OooO0oO_2.OooO00o();
        configBuilder.ʻ(5L);
        // Two hours expressed in seconds, which is 7200.
        configBuilder.ʼ(TimeUnit.HOURS.toSeconds(2L));
        OooO0oO_2 configSettings = new OooO0oO_2(configBuilder, null);
        Tasks.call(remoteConfig.ʼ, new OooOOOO_2(remoteConfig, configSettings));
        Task task = remoteConfig.ˆ.zza(remoteConfig.ˉ.isDeveloperModeEnabled());
        task.addOnCompleteListener(remoteConfig.ʼ, new OooOO0o_2(remoteConfig));
        task.onSuccessTask(OooOOO_2.ʻ)
                .onSuccessTask(remoteConfig.ʼ, new OooOO0O_2(remoteConfig))
                .addOnCanceledListener(() -> callback.onError(new IllegalStateException("task onCanceled")))
                .addOnCompleteListener(task1 -> {
                    if (task1.isSuccessful()) {
                        Boolean activated = (Boolean) task1.getResult();
                        // Nothing newly activated means the cached values are in use.
                        boolean isCache = activated == null || !activated;
                        Dimens.isDebug();
                        OooO00o activeConfig = OooO00o.ʻ();
                        // The flag is stored as text. Boolean.parseBoolean is true only for "true"
                        // in any case. Null or any other text leaves the source disabled.
                        String enabled = activeConfig.ˈ.getString("api_config_enabled_b1");
                        boolean isEnabled = false;
                        try {
                            isEnabled = Boolean.parseBoolean(enabled);
                        } catch (Exception ignore) {
                        }
                        if (isEnabled) {
                            OooOOOo_2.ʻ((OooOOo_2<Object>) emitter -> {
                                String value = activeConfig.ˈ.getString("api_config_b1");
                                OooO0o0_2.OooO00o<Object> createEmitter = (OooO0o0_2.OooO00o) emitter;
                                createEmitter.ʻ(value);
                                createEmitter.ʻ();
                            }).ʼ(base64 -> {
                                ApiConfig result = null;
                                BackUp.RemoteConfig config = null;
                                try {
                                    // Base64-decodes the payload, then follows the same decrypt
                                    // and parse path as the S3 source. Any failure leaves config
                                    // null.
                                    byte[] bytes = ProtoUtils.decryptAndUnzip(LBEBase64.decode((String) base64), 8.976251685E06);
                                    config = BackUp.RemoteConfig.parseFrom(bytes);
                                } catch (Exception ignore) {
                                }
                                if (config != null) {
                                    Map<String, String> domainMap = new OooO0Oo.OooO0o.OooO00o<>();
                                    Map<String, Integer> portMap = new OooO0Oo.OooO0o.OooO00o<>();
                                    if (config.xmppDomain != null) {
                                        // Same rule as the S3 source: ports are kept only when
                                        // positive, and a repeated oldDomain replaces the earlier
                                        // domain.
                                        for (BackUp.XmppMap item : config.xmppDomain) {
                                            domainMap.put(item.oldDomain, item.newDomain);
                                            if (item.port > 0) portMap.put(item.oldDomain, item.port);
                                        }
                                    }
                                    // isCache comes from whether this fetch activated new values.
                                    result = new ApiConfig(config.ccUrl, config.biUrl, domainMap, portMap, isCache, "firebase");
                                }
                                return result;
                            }).ʼ(OooOO0.OooO0O0.Oooo0o0.OooO00o.ʽ).ʻ(OooOO0.OooO0O0.OooOoo.OooO0O0.OooO00o.ʻ()).ʻ(callback::onSuccess, callback::onError);
                        } else {
                            // A disabled flag counts as an error, so the chain falls back to the
                            // next source.
                            callback.onError(new IllegalStateException("api config disabled"));
                        }
                    } else {
                        Exception exception = task1.getException();
                        // Uses a generic error when the task reports none, so onError always
                        // receives a non-null value.
                        if (exception == null) {
                            exception = new IllegalStateException("task failed");
                        }
                        callback.onError(exception);
                    }
                });
    }
}
