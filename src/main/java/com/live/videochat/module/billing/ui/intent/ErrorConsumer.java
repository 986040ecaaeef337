/*
 * Error handler paired with SuccessConsumer; it ignores the throwable and refreshes the fragment,
 * so a failure ends the same way as success.
 */
package com.live.videochat.module.billing.ui.intent;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer<Throwable> {

    public final PaymentSelectFragment fragment;

    public ErrorConsumer(PaymentSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Throwable result) throws Exception {
        fragment.refreshContent();
    }
}
