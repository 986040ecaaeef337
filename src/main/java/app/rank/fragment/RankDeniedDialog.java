/*
 * Dialog fragment shown in place of a ranking view. It logs a show event with the current user's
 * jid, then waits for the confirm button. Touching outside and the back key cannot cancel it, so
 * in this code confirm is the only way out. Its window gets a transparent background and full
 * width with side padding.
 */
package app.rank.fragment;

import app.account.SessionManager;
import app.analytics3.EventTracker;
import app.base.ui.BindingFragment;
import app.databinding2.AbstractButtonBinding;
import app.core.common.util.Dimens;
import android.app.Dialog;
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

public class RankDeniedDialog extends BindingFragment<AbstractButtonBinding> implements View.OnClickListener {

    @Override
    public void dismiss() {
        // An IllegalStateException from the base dismiss is swallowed, so dismissing in a
        // disallowed state does not throw.
        try {
            super.dismiss();
        } catch (IllegalStateException e) {
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rank_denied_dialog;
    }

    @Override
    public void initViews() {
        binding.setClickHandler(this);
        Bundle arguments = getArguments();
        Map<String, String> params = EventTracker.createEventParams();
        params.put("star_jid", SessionManager.getUserJid());
        EventTracker.sendEvent("event_user_ranking_unclick_show", params);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_confirm) {
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            // Color 0 is fully transparent, which lets the layout draw its own background.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Consuming KEYCODE_BACK blocks the back key; every other key falls through to default
        // handling.
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            }
            return false;
        });
        // The dialog is shown before its window attributes are set, so width and padding apply to
        // the live window. Any failure there leaves the default layout.
        dialog.show();
        try {
            Window dialogWindow = dialog.getWindow();
            dialogWindow.getDecorView().setPadding(Dimens.getDimenPixelSize(30), 0,
                    Dimens.getDimenPixelSize(30), 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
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
}
