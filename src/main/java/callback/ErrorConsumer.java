package callback;

import app.analytics3.EventTracker;
import app.dialog.PaymentPendingDialog;
import io.reactivex.functions.Consumer;

/** Error handler of a request; kind picks the screen it reports to. */
public final class ErrorConsumer implements Consumer<Throwable> {
    public final Object first;
    public final Object second;
    public final int kind;

    public ErrorConsumer(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable throwable) {
        switch (kind) {
            case 2: {
                // A failed payment verification counts as not paid yet: the dialog keeps polling.
                PaymentPendingDialog dialog = (PaymentPendingDialog) first;
                dialog.args.putString("from", (String) second);
                EventTracker.logPaymentResult("failed", "verify failed", throwable == null ? "" : throwable.getMessage(), dialog.args);
                dialog.handleResult("failed", "exception");
                break;
            }
            default:
                if (throwable != null) {
                    throwable.printStackTrace();
                }
                break;
        }
    }
}
