package app.util;

import OooOO0.OooO0O0.Oooo000.OooO0oO_2;

import com.live.videochat.module.api.protocol.nano.VCProto;

public final class SensitiveInfoWriter implements OooO0oO_2 {
    private final VCProto.SensitiveInfo info;

    public SensitiveInfoWriter(final VCProto.SensitiveInfo info) {
        this.info = info;
    }

    @Override
    public final Object apply(Object o) {
        // The input must be a String or the cast throws, and the fixed info is passed along with
        // it.
        FollowManager.downloadIfNewer(info, (String) o);
        return "";
    }
}
