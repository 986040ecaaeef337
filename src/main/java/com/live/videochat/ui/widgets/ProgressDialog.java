/*
 * Wraps an AlertDialog that shows the dialog_progress layout as a full-screen overlay with a
 * transparent background. show makes it visible and then stretches its window. dismiss hides it
 * and clears the text label. release dismisses it and drops the dialog, after which show and
 * dismiss do nothing.
 */
package com.live.videochat.ui.widgets;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.live.videochat.india.R;

import app.databinding.ViewTextBinding;

public final class ProgressDialog {

    public Context context;
    public ViewTextBinding binding;

    public AlertDialog dialog;

    public ProgressDialog(Context context) {
        this.context = context;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        dialog = builder.create();
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_progress, null, false);
        // The no-op listener makes the divider consume taps without doing anything with them.
        binding.divider.setOnClickListener(new NoOpClickListener());
        dialog.setView(binding.getRoot());
    }

    public final void show(boolean cancelable) {
        try {
            // The isShowing check keeps repeated calls from showing the dialog twice. Any
            // exception from showing is swallowed.
            if (dialog != null && !dialog.isShowing()) {
                dialog.setCancelable(cancelable);
                dialog.show();
                // stretchWindow runs after show, so the full-screen size applies to the shown
                // window.
                stretchWindow();
            }
        } catch (Exception ignored) {
        }
    }

    public final void stretchWindow() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Copying the current attributes means only width and height change. Clearing the decor
        // padding and setting an empty ColorDrawable, which is transparent, lets the content fill
        // the screen edge to edge.
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
    }

    public final void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (binding != null) {
            // Hiding the label means the next show starts without it.
            binding.textLabel.setVisibility(View.GONE);
        }
    }

    /** Call after showing the dialog directly: lays its window out full screen. */
    public final void onShown() {
        stretchWindow();
    }

    /** The same as dismiss. */
    public final void dismissLoading() {
        dismiss();
    }

    /** The same as release. */
    public final void destroy() {
        release();
    }

    public final void release() {
        dismiss();
        dialog = null;
    }

    public interface BackKeyListener {
    }

    public static final class NoOpClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
        }
    }
}
