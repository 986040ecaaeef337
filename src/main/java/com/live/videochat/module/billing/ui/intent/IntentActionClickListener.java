package com.live.videochat.module.billing.ui.intent;

import android.view.View;

/**
 * Click listener whose kinds are those of ActionClickListener in this package (e.g. 1 starts
 * PaymentResultDialog's pending check).
 */
public final class IntentActionClickListener implements View.OnClickListener {
    private final ActionClickListener actions;

    public IntentActionClickListener(Object target, int kind) {
        this.actions = new ActionClickListener(target, kind);
    }

    @Override
    public final void onClick(View view) {
        actions.onClick(view);
    }
}
