/*
 * Shows the dialog_progress layout in an AlertDialog stretched to fill the window. The constructor
 * builds the dialog and inflates the layout once. show() displays the dialog and then sizes its
 * window, while isCanceledOnTouchOutside() dismisses it and hides the caption. isCancelable() runs
 * the same teardown and then drops the dialog, so this instance cannot be shown again.
 */
package app.ui.dialog2;

import androidx.appcompat.app.AlertDialog;

import app.databinding2.ViewTextBaseBinding;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.live.videochat.india.R;

public class ProgressDialog {

    public Context context;

    public AlertDialog dialog;

    public ViewTextBaseBinding binding;

    public ProgressDialog(Context context) {
        this.context = context;

        dialog = new AlertDialog.Builder(context).create();

        // The layout is inflated with no parent, so its full-window size comes from setupWindow
        // rather than from a container.
        binding = (ViewTextBaseBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dialog_progress, null, false);
        // Swallows clicks so they do not reach anything beneath the overlay
        binding.divider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        dialog.setView(binding.getRoot());
    }

    public void show(boolean cancelable) {
        try {
            if (dialog != null && !dialog.isShowing()) {
                dialog.setCancelable(cancelable);
                dialog.show();
                // This runs after show() so the sizing applies to the displayed window; any
                // exception from showing or sizing is swallowed by the catch below.
                setupWindow();
            }
        } catch (Exception ignored) {

        }
    }

    public final void setupWindow() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        // An empty ColorDrawable is transparent, so only the inflated layout is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
    }

    public void isCancelable() {
        isCanceledOnTouchOutside();
        // From here on show() sees null and does nothing, and setupWindow() must not be called.
        dialog = null;
    }

    // Forwards the back key to the listener without consuming the event
    public static boolean onBackKey(OnBackListener listener, DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && listener != null) {
            listener.onBack();
        }
        // Returning false leaves the back key unconsumed, so the dialog's own back handling still
        // runs; only key-up triggers onBack, so each press gives one call.
        return false;
    }

    public void isCanceledOnTouchOutside() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        if (binding != null) {
            binding.captionText.setVisibility(View.GONE);
        }
    }


    public interface OnBackListener {
        void onBack();
    }
}
