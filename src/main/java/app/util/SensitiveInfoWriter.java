/*
 * RxJava mapping step that passes the incoming string and the stored sensitive-info message to
 * WordFilterManager.downloadIfNewer, then emits an empty string.
 */
package app.util;

import io.reactivex.functions.Function;

import com.live.videochat.module.api.protocol.nano.VCProto;

public final class SensitiveInfoWriter implements Function {
    private final VCProto.SensitiveInfo info;

    public SensitiveInfoWriter(final VCProto.SensitiveInfo info) {
        this.info = info;
    }

    @Override
    public final Object apply(Object o) throws Exception {
        // The item is cast to String, so the upstream must emit strings.
        WordFilterManager.downloadIfNewer(info, (String) o);
        return "";
    }
}
