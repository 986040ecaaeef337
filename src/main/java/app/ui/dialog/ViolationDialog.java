/*
 * Non-cancelable dialog fragment that shows the body text from its arguments, logs a show event
 * with the liveId argument, and finishes the host activity when the confirm button is tapped.
 * onCreateDialog makes the window transparent, blocks dismissal by back key and outside touch,
 * shows the dialog, then sets full width with side padding. initViews registers this fragment as
 * the binding's click listener and reads the arguments, so a bundle must be set before it runs.
 * dismiss swallows IllegalStateException so a failed dismiss does not crash.
 */
package app.ui.dialog;

import app.analytics3.EventTracker;
import app.base.ui.BindingFragment;
import app.databinding2.ButtonCardBaseBinding;
import app.util.DeviceUtils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.live.videochat.india.R;

public class ViolationDialog extends BindingFragment<ButtonCardBaseBinding>
        implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_violation_dialog;
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (IllegalStateException ignore) {

        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Swallow the back key so the dialog cannot be dismissed
        dialog.setOnKeyListener(
                (dialog1, keyCode, event) -> {
                    // Returning true consumes the event, so only the back key is blocked and other
                    // keys pass on to normal handling.
                    if (keyCode != KeyEvent.KEYCODE_BACK) {
                        return false;
                    }
                    return true;
                });

        // The dialog is shown before its window is resized. The try block means a failed resize
        // still returns the dialog, at its default size.
        dialog.show();
        try {
            Window window = dialog.getWindow();
            window.getDecorView().setPadding(DeviceUtils.getDimenPixelSize(30), 0, DeviceUtils.getDimenPixelSize(30), 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // The width fills the screen minus the getDimenPixelSize(30) padding set on each side
            // of the decor view; the height follows the content.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        } catch (Exception e) {
        }
        return dialog;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initViews() {
        binding.setListener(this);
        // getArguments is null when no bundle was set, and the next lines would then throw.
        Bundle bundle = getArguments();
        bundle.getString("jid");
        String liveId = bundle.getString("liveId");
        bundle.getString("sid");
        String body = bundle.getString("body");
        binding.desc.setText(body);

        EventTracker.logViolationDialogShow(liveId);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_confirm) {
            Activity activity = getActivity();
            // Finishing is skipped when the activity is null, destroyed or already finishing.
            if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
