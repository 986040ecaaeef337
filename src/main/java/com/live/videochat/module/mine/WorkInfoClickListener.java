/*
 * Opens the anchor's work-info dialog when its entry is tapped. The dialog shows who the anchor
 * belongs to and reports to, plus the session user's id. It shows or hides the confirm controls
 * depending on whether the record is already confirmed. Until the fragment's workInfo is set, a
 * tap only shows a short loading toast.
 */
package com.live.videochat.module.mine;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.ui.widgets.CancelClickListener;
import com.live.videochat.ui.widgets.ConfirmWorkClickListener;
import com.live.videochat.ui.widgets.DismissClickListener;
import com.live.videochat.ui.widgets.StarInfoDialog;

import app.account.SessionManager;
import app.analytics3.EventTracker;

public final class WorkInfoClickListener implements View.OnClickListener {
    public final UserDetailAnchorFragment fragment;
    @Override
    public void onClick(View view) {
        UserDetailAnchorFragment anchorFragment = fragment;
        VCProto.WorkInfo workInfo = anchorFragment.workInfo;
        if (workInfo != null) {
            // An unconfirmed record opens with the hint and confirm layout shown and the close
            // button hidden; a confirmed one the reverse.
            FragmentActivity context = anchorFragment.getActivity();
            StarInfoDialog starInfoDialog = new StarInfoDialog(context);
            // workInfo is read from the fragment again for filling the dialog.
            VCProto.WorkInfo currentWorkInfo = fragment.workInfo;
            EventTracker.trackEvent("event_me_work_info_show");
            starInfoDialog.binding.belongToText.setText(currentWorkInfo.belongTo);
            starInfoDialog.binding.reportToText.setText(currentWorkInfo.reportTo);
            VCProto.UserInfo userInfo = SessionManager.getInstance().getUserInfo();
            // Without session user info, the user id shows as empty text.
            starInfoDialog.binding.userIdText.setText(userInfo == null ? "" : userInfo.id);
            // The hint turns invisible rather than gone, so it keeps its space when the record is
            // confirmed. The confirm layout and the close button collapse entirely when hidden.
            starInfoDialog.binding.confirmHint.setVisibility(!currentWorkInfo.hasConfirm ? 0 : 4);
            starInfoDialog.binding.confirmLayout.setVisibility(!currentWorkInfo.hasConfirm ? 0 : 8);
            starInfoDialog.binding.closeButton.setVisibility(!currentWorkInfo.hasConfirm ? 8 : 0);
            starInfoDialog.binding.closeButton.setOnClickListener(new DismissClickListener(starInfoDialog));
            starInfoDialog.binding.cancelButton.setOnClickListener(new CancelClickListener(starInfoDialog));
            // The close, cancel and confirm buttons each get a handler built around this dialog.
            starInfoDialog.binding.confirmButton.setOnClickListener(new ConfirmWorkClickListener(starInfoDialog));
            starInfoDialog.show();
        } else Toast.makeText(anchorFragment.getActivity(), R.string.loading, Toast.LENGTH_SHORT).show();
    }
    public WorkInfoClickListener(UserDetailAnchorFragment fragment) {
        this.fragment = fragment;
    }
}
