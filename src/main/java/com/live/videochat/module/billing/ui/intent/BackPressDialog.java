/*
 * Dialog built with the app's main theme whose back press dismisses the owning fragment when a
 * listener is set, and acts as a normal dialog otherwise.
 */
package com.live.videochat.module.billing.ui.intent;

import android.app.Dialog;
import android.content.Context;

import com.live.videochat.india.R;

public final class BackPressDialog extends Dialog {

    public BackPressListener backListener;

    public BackPressDialog(Context context) {
        super(context, R.style.AppTheme_main);
    }

    @Override
    public void onBackPressed() {
        // The listener must be a BaseInvokeFragment, or this cast throws.
        if (backListener != null) {
            // the listener is the fragment that owns this dialog
            ((BaseInvokeFragment) backListener).dismissAllowingStateLoss();
        } else {
            super.onBackPressed();
        }
    }

    public interface BackPressListener {
    }
}
