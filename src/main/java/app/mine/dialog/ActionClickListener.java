/*
 * Handles taps on the detail page's toolbar action button. On the user's own page, missing session
 * user info or role 3 opens a reminder dialog whose confirm button starts visitor login; otherwise
 * the profile editor opens. On another user's page, a report dialog is shown for that jid with
 * source "details", unless the jid is a system one.
 */
package app.mine.dialog;

import app.common.chat.util.AppContext;

import app.account.SessionManager;
import app.dialog.feedback.ReportDialog;
import app.ui.dialog2.CancelClickListener2;
import app.ui.dialog2.ConfirmClickListener;
import app.ui.dialog2.ReminderDialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.login.LoginActivity;
import com.live.videochat.module.mine.edit.UserEditActivity;

public class ActionClickListener implements View.OnClickListener {
    /**
     * Owning fragment, read for the self check, its activity, jid and fragment manager.
     */
    public final UserDetailFragment parent;

    public ActionClickListener(UserDetailFragment parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        if (parent.isSelf()) {
            VCProto.UserInfo userInfo = SessionManager.getInstance().getUserInfo();
            // 未登录或角色为 3 时提示登录，否则进入编辑资料
            if (userInfo == null || userInfo.role == 3) {
                ReminderDialog dialog = new ReminderDialog(parent.getActivity());
                View.OnClickListener loginListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Activity activity = parent.getActivity();
                        // The confirm tap can come after the fragment has left its activity, so
                        // getActivity() may be null or dying; login starts only while the activity
                        // is alive.
                        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
                            LoginActivity.startFromVisitor(activity, true, "details");
                        }
                    }
                };
                dialog.binding.btnConfirm.setOnClickListener(new ConfirmClickListener(dialog, loginListener));
                dialog.binding.btnCancel.setOnClickListener(new CancelClickListener2(dialog));
                dialog.showDialog();
            } else {
                UserEditActivity.start(parent.getActivity());
            }
        } else {
            // For system jids the tap is ignored and no report dialog opens.
            if (AppContext.isSystemJid(parent.jid)) {
                return;
            }
            String targetJid = parent.jid;
            ReportDialog reportDialog = new ReportDialog();
            Bundle bundle = new Bundle();
            // The report dialog reads the target and source from these argument keys.
            bundle.putString("target_jid", targetJid);
            bundle.putString("source", "details");
            reportDialog.setArguments(bundle);
            reportDialog.show(parent.getFragmentManager(), "ReportFragment");
        }
    }
}
