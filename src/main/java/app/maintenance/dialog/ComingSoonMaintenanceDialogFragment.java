/*
 * Shows a non-cancelable, full-width maintenance notice whose title and text come from the
 * fragment arguments. initViews fills the two text views, reports a show event with the user's jid
 * and sets the manager's maintenance-dialog flag. onCreateDialog makes the window transparent,
 * padded and deaf to back presses and outside taps. The confirm button is the only way out, and it
 * finishes the hosting activity.
 */
package app.maintenance.dialog;

import app.databinding2.ButtonTextBinding;
import app.account.SessionManager;
import app.analytics3.EventTracker;
import app.base.ui.BindingFragment;
import app.core.common.util.Dimens;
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

import java.util.Map;

/**
 * 系统维护dialog
 * */
public class ComingSoonMaintenanceDialogFragment extends BindingFragment<ButtonTextBinding> implements View.OnClickListener {
    /**
     * Swallows any IllegalStateException from the superclass dismissal, so a dismiss at an
     * unsuitable lifecycle moment does not crash.
     */
    @Override
    public void dismiss() {
        try{
            super.dismiss();
        }catch (IllegalStateException e){
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_confirm:
                Activity activity = getActivity();
                // Finishing is skipped when the activity is gone or already closing, so a repeated
                // tap does nothing.
                if (activity != null && !activity.isDestroyed() && !activity.isFinishing()){
                    activity.finish();
                }
               break;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Returning true for the back key consumes it, so together with setCancelable(false) the
        // dialog cannot be closed except by the button.
        dialog.setOnKeyListener((dialog1, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        dialog.show();
        try {
            Window window = dialog.getWindow();
            // 30dp side padding with a MATCH_PARENT width leaves, for example, 300dp of content on
            // a 360dp-wide screen; if this sizing throws, the dialog keeps its default size.
            window.getDecorView().setPadding(Dimens.dpToPx(30),
                    0, Dimens.dpToPx(30), 0);

            WindowManager.LayoutParams layoutparams = window.getAttributes();
            layoutparams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutparams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutparams);
        } catch (Exception ignored) {
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_maintanance_prepare_dialog;
    }

    @Override
    public void initViews() {
        binding.setClickListener(this);
        Bundle arguments = getArguments();
        // The arguments bundle must be set before the fragment is shown; the "title" value goes
        // into messageText and "desc" into titleText.
        String title = arguments.getString("title");
        String desc = arguments.getString("desc");
        binding.messageText.setText(title);
        binding.titleText.setText(desc);
        Map<String, String> eventParams = EventTracker.createEventParams();
        eventParams.put("user_jid", SessionManager.getUserJid());
        EventTracker.sendEvent("event_coming_soon_system_maintenance_dialog_show", eventParams);
        MaintenanceManager.getInstance().setMaintenanceDialogShowing(true);
    }
}
