package callbacks;

import com.live.videochat.module.api.protocol.nano.VCProto;

import io.reactivex.functions.Consumer;
import payerinfo.OrderErrorHandler;

/**
 * Result handlers of the payer-information page, one per kind (the code keeps them in one class).
 * Kind 7: the payment token arrived for the page's model (an empty token when the request
 * failed); the model builds the page address from it.
 */
public final class SharedConsumer implements Consumer<Object> {

    public final Object target;
    public final int kind;

    public SharedConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 7: {
                OrderErrorHandler handler = (OrderErrorHandler) target;
                VCProto.PaymentHistoryTokenResponse response = (VCProto.PaymentHistoryTokenResponse) value;
                String token = response != null && response.status == 1 ? response.token : "";
                handler.onTokenLoaded(token);
                return;
            }
            default:
                throw new IllegalStateException("unknown kind " + kind);
        }
    }
}
