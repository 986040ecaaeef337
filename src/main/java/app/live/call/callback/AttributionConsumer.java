/*
 * Stateless shared RxJava consumer that casts each emitted value to an attribution response; a
 * value of any other type makes the cast throw ClassCastException.
 */
package app.live.call.callback;

import io.reactivex.functions.Consumer;

import com.live.videochat.module.api.protocol.nano.VCProto;

public final class AttributionConsumer implements Consumer {

    public static final AttributionConsumer INSTANCE = new AttributionConsumer();

    @Override
    public final void accept(Object value) {
        VCProto.AttributionResponse response = (VCProto.AttributionResponse) value;
    }

    private AttributionConsumer() {
    }
}
