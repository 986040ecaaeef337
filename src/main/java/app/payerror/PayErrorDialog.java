/*
 * Shows a payment error dialog with a close button and a contact button that opens a support
 * conversation. onCreateView builds the view and wires both buttons; onStart sizes the window and
 * records a show event. Both buttons end with dismissAllowingStateLoss, so a click after the state
 * is saved does not throw.
 */
package app.payerror;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.live.fragment.SafeDialogFragment;
import com.live.videochat.utility.UIHelper;

import app.databinding.PayErrorDialogBinding;

import app.account.SessionManager;

import app.analytics3.EventTracker;

import app.support.SupportHelper;

import util.CountryFlags;
public class PayErrorDialog extends SafeDialogFragment {
    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        applyDialogStyle();
        // Inflated with no parent and not attached; the returned root becomes the dialog's
        // content.
        final PayErrorDialogBinding payErrorDialogBinding = (PayErrorDialogBinding) DataBindingUtil.inflate(layoutInflater, R.layout.dialog_pay_error, null, false);
        payErrorDialogBinding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                PayErrorDialog.this.dismissAllowingStateLoss();
            }
        });
        payErrorDialogBinding.contactButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                EventTracker.trackEvent("event_needhelp_dialog_contact_click");
                // Records the click first, then opens support for the current user with the
                // recharge_support tag, then closes.
                SupportHelper.showConversationWithSuffix(SessionManager.getCurrentJid(), "", "recharge_support");
                PayErrorDialog.this.dismissAllowingStateLoss();
            }
        });
        // Back presses and outside touches do not close it, so only the two buttons do.
        setCancelable(false);
        return payErrorDialogBinding.getRoot();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Skipped when there is no dialog or window yet, but the show event below still fires. For
        // example, if dp(30.0f) returns 90, a 1080 px screen gives a 900 px wide dialog.
        if (dialog != null && dialog.getWindow() != null) {
            // The width is the screen width less twice CountryFlags.dp(30.0f), leaving equal side
            // margins. The height is WRAP_CONTENT.
            dialog.getWindow().setLayout(UIHelper.getScreenWidth(App.instance) - CountryFlags.dp(30.0f) * 2, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Clear FLAG_SECURE on the dialog window.
            dialog.getWindow().clearFlags(8192);
        }
        // Fires on every onStart, so a dialog that comes back to the foreground is counted again.
        EventTracker.trackEvent("event_needhelp_dialog_show");
    }
}
