/*
 * A bottom sheet showing the payment-success layout with a single button, whose click goes through
 * a wrapper with action code 2. Dismissing it finishes the host activity when that activity is
 * valid. Showing and dismissing are wrapped so that IllegalStateException does not crash the app.
 */
package app.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.live.videochat.india.R;
import com.live.videochat.module.billing.ui.intent.ActionClickListener;
import com.live.videochat.utility.UIHelper;

import app.databinding.ButtonTextBinding2;

public class PaymentSuccessDialog extends BottomSheetDialogFragment {

    public static final int DEFAULT_STATE = 0;
    public ButtonTextBinding2 binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.dialog_payment_success, null, false);
        binding.button.setOnClickListener(new ActionClickListener(this, 2));
        return binding.mRoot;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Any dismissal, whether by the button, swipe or back press, also finishes the host
        // activity.
        super.onDismiss(dialog);
        if (UIHelper.isValidActivity(getActivity())) {
            getActivity().finish();
        }
    }

    @Override
    public final void show(FragmentManager manager, String tag) {
        try {
            // If showing normally throws IllegalStateException, the fragment is added with
            // commitAllowingStateLoss instead, but only when it is not already added.
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            if (!isAdded()) {
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.add(this, tag);
                transaction.commitAllowingStateLoss();
            }
        }
    }

    @Override
    public final void dismissAllowingStateLoss() {
        // IllegalStateException from dismissing is ignored on purpose.
        try {
            super.dismissAllowingStateLoss();
        } catch (IllegalStateException e) {
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

}
