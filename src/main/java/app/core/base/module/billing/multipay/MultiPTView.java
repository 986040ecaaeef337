package app.core.base.module.billing.multipay;

import java.util.List;

import app.billing.multipay.PaymentOption;

/**
 * The multi-payment sheet as its presenter drives it: the channel page (loading, then the
 * channels), the GPay options page, the card-form (order) state, and closing.
 */
public interface MultiPTView {
    /** Closes the sheet after a recharge result (or a missing result). */
    void dismissOnError(String message);

    void onChannelsLoaded(List<PaymentOption> options);

    void showGPayPage();

    void showCardForm();

    void showChannelPage();

    /** Closes the sheet when there is nothing to offer. */
    void dismissIfActive();
}
