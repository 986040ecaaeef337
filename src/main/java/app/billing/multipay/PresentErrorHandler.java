/*
 * Error consumer for a reactive request that closes the presenter's payment view through
 * dismissOnError, passing along the throwable's message, which may be null.
 */
package app.billing.multipay;

import io.reactivex.functions.Consumer;

import com.live.videochat.module.billing.coin.MultiPTPresent;

public class PresentErrorHandler implements Consumer<Throwable> {
    public final MultiPTPresent presenter;

    public PresentErrorHandler(MultiPTPresent presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        presenter.view.dismissOnError(throwable.getMessage());
    }
}
