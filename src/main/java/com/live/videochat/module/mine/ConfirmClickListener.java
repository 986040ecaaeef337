/*
 * Handles the toolbar action on the user detail page. On the viewer's own page it opens the
 * profile editor for a signed-in user. If there is no session user info or the role is 3, it shows
 * a login reminder instead. On someone else's page it opens the report dialog, unless BlockChecker
 * reports the jid as blocked. All state is read from the fragment at click time.
 */
package com.live.videochat.module.mine;

import android.app.Activity;
import android.view.View;

import com.live.videochat.module.api.MultiActionCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.dialog.BlockChecker;
import com.live.videochat.module.dialog.ReportDialogFragment;
import com.live.videochat.module.login.LoginActivity;
import com.live.videochat.module.mine.edit.UserEditActivity;
import com.live.videochat.ui.widgets.ReminderConfirmListener;
import com.live.videochat.ui.widgets.ReminderDialog;
import com.live.videochat.ui.widgets.VisitorCancelListener;

import app.account.SessionManager;

public final class ConfirmClickListener implements View.OnClickListener {
    public final UserDetailFragment fragment;
    @Override
    public void onClick(View view) {
        UserDetailFragment userDetailFragment = fragment;
        if (userDetailFragment.isSelf()) {
            boolean needsLogin = false;
            VCProto.UserInfo userInfo = SessionManager.getInstance().getUserInfo();
            // No user info counts the same as role 3: both lead to the reminder dialog rather than
            // the editor.
            if (userInfo != null && userInfo.role != 3) {
                needsLogin = false;
            } else needsLogin = true;
            if (needsLogin) {
                ReminderDialog reminderDialog = new ReminderDialog(userDetailFragment.getActivity());
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Activity activity = ConfirmClickListener.this.fragment.getActivity();
                        // The activity is looked up again when the button is pressed, because the
                        // dialog can still be open after the activity has started finishing. Login
                        // opens only while the activity is alive.
                        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
                            LoginActivity.startFromVisitor(activity, true, "details");
                        }
                    }

                };
                // The login action is wrapped together with the dialog in ReminderConfirmListener,
                // and the cancel button gets the visitor cancel handler.
                reminderDialog.binding.confirmButton.setOnClickListener(new ReminderConfirmListener(reminderDialog, listener));
                reminderDialog.binding.cancelButton.setOnClickListener(new VisitorCancelListener(reminderDialog));
                reminderDialog.show();
            } else UserEditActivity.start(userDetailFragment.getActivity());
        } else {
            // A blocked jid ends the click here, so no report dialog opens.
            if (BlockChecker.checkBlocked(userDetailFragment.jid)) return;
            ReportDialogFragment newInstance = ReportDialogFragment.newInstance(userDetailFragment.jid, "details");
            // The report result is routed through MultiActionCallback, built with this listener.
            newInstance.listener = new MultiActionCallback(this,22);
            newInstance.show(userDetailFragment.getFragmentManager(), "ReportFragment");
        }
    }
    public ConfirmClickListener(UserDetailFragment fragment) {
        this.fragment = fragment;
    }
}
