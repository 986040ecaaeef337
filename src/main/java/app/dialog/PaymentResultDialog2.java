/*
 * Builds an AlertDialog showing two choices, completed and incomplete, from the
 * dialog_choose_payment_result layout. Both views use click wrappers that receive this object and
 * the caller's listener, with different action codes.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.live.videochat.india.R;

import app.databinding.TaskProgressBaseBinding;

import app.chat.entry.DispatchClickListener;
import app.chat.entry.PromoClickListener;

public final class PaymentResultDialog2 {
    public AlertDialog dialog;
    public TaskProgressBaseBinding binding;

    public PaymentResultDialog2(Context ctx, View.OnClickListener clickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        dialog = builder.create();
        binding = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(ctx), R.layout.dialog_choose_payment_result, null, false);
        binding.completedView.setOnClickListener(new PromoClickListener(this, clickListener, 2));
        binding.incompleteView.setOnClickListener(new DispatchClickListener(this, clickListener, 3));
        // Touching outside does not close the dialog, so the user has to pick one of the two
        // views.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setView(binding.mRoot);
    }
}
