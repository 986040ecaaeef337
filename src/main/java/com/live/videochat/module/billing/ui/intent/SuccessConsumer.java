/*
 * Success handler for the Rx subscription set up in PaymentSelectFragment.initViews; it ignores
 * the emitted string and refreshes the fragment.
 */
package com.live.videochat.module.billing.ui.intent;

import io.reactivex.functions.Consumer;

public final class SuccessConsumer implements Consumer<String> {

    public final PaymentSelectFragment fragment;

    public SuccessConsumer(PaymentSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(String result) throws Exception {
        fragment.refreshContent();
    }
}
