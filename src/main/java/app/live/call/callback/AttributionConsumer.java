package app.live.call.callback;

import OooOO0.OooO0O0.Oooo000.OooO0o_2;

import com.live.videochat.module.api.protocol.nano.VCProto;

/**
 * A stateless consumer. A non-AttributionResponse item throws ClassCastException, and any other
 * item is dropped.
 */
public final class AttributionConsumer implements OooO0o_2 {

    public static final AttributionConsumer INSTANCE = new AttributionConsumer();

    @Override
    public final void accept(Object obj) {
        VCProto.AttributionResponse res = (VCProto.AttributionResponse) obj;
    }

    private AttributionConsumer() {
    }
}
