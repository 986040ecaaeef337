/*
 * Shows a notice that cannot be dismissed, whose confirm button finishes the host activity.
 * onCreateDialog builds a transparent, non-cancelable dialog that ignores the back key and spans
 * the screen width with 30dp side padding. initViews fills the two texts from the "title" and
 * "desc" arguments, logs a show event carrying the user's jid, and sets MaintenanceManager's
 * prepareShown flag. The arguments bundle must be set before initViews runs, since it is read
 * without a null check.
 */
package app.maintenance;

import app.account.SessionManager;

import app.analytics3.EventTracker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import app.ui.web.BaseDataBindingFragment;

import com.live.videochat.india.R;
import com.live.videochat.utility.DisplayUtils;

import app.databinding.ClickButtonBinding;

import eventparams.ParamMap;

import java.util.Map;

public class ComingSoonDialog extends BaseDataBindingFragment<ClickButtonBinding> implements View.OnClickListener {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_confirm) {
            Activity activity = this.getActivity();
            // A detached (null) or already closing activity is skipped, so a late click does
            // nothing.
            if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
                activity.finish();
            }
        }

    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog g = super.onCreateDialog(savedInstanceState);
        if (g.getWindow() != null) {
            g.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // Both cancel paths are off and the shared listener consumes back, so only the confirm
        // button ends this screen.
        g.setCancelable(false);
        g.setCanceledOnTouchOutside(false);
        g.setOnKeyListener(BackKeyListener.INSTANCE_ZERO);
        g.show();

        try {
            Window window = g.getWindow();
            // Width -1 (MATCH_PARENT) with 30dp side padding gives a full-width card inset on both
            // sides, and height -2 wraps the content; any exception here is ignored and the dialog
            // keeps its default size.
            window.getDecorView().setPadding(DisplayUtils.dpToPxApp(30), 0, DisplayUtils.dpToPxApp(30), 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = -1;
            attributes.height = -2;
            window.setAttributes(attributes);
        } catch (Exception e) {
        }

        return g;
    }

    @Override
    public final void initViews() {

        this.binding.setClickListener(this);
        Bundle arguments = this.getArguments();
        String title = arguments.getString("title");
        String desc = arguments.getString("desc");

        this.binding.messageText.setText(title);
        this.binding.titleText.setText(desc);

        Map<String, String> params = EventTracker.newEventParams();
        String jid = SessionManager.getCurrentJid();
        ((ParamMap) params).put("user_jid", jid);
        EventTracker.sendEvent("event_coming_soon_system_maintenance_dialog_show", params);

        MaintenanceManager maintenanceManager = MaintenanceManager.getInstance();
        // prepareShown is set while holding the manager instance's monitor.
        synchronized (maintenanceManager) {
            maintenanceManager.prepareShown.set(true);
        }
    }

    @Override
    public final void dismiss() {
        // An IllegalStateException from the dismissal is swallowed, so dismissing at an unsuitable
        // lifecycle moment does not crash.
        try {
            super.dismiss();
        } catch (IllegalStateException e) {
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final int getLayoutId() {
        // Layout inflated by the base fragment, which provides the binding used in initViews.
        return R.layout.fragment_maintanance_prepare_dialog;
    }
}
