package com.live.videochat.module.billing.ui.intent;

import android.view.View;

/**
 * Click listener whose kinds are those of ActionClickListener in this package (e.g. 4 closes the
 * paid free-message dialog, 5 opens the photo greeting from GreetSelectDialog).
 */
public final class IntentClickListener implements View.OnClickListener {
    private final ActionClickListener actions;

    public IntentClickListener(Object target, int kind) {
        this.actions = new ActionClickListener(target, kind);
    }

    @Override
    public final void onClick(View view) {
        actions.onClick(view);
    }
}
