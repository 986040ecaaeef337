/*
 * On a tap, opens a dialog with the star's work info held by the fragment, or shows a loading
 * toast while that info has not arrived. The dialog is filled from the stored record and the
 * signed-in user's id, and its buttons are wired before it is shown.
 */
package app.mine.dialog;

import android.view.View;
import android.widget.Toast;

import app.account.SessionManager;
import app.analytics3.EventTracker;
import app.ui.dialog2.StarInfoCloseListener;
import app.ui.dialog2.StarInfoDialog;
import app.ui.dialog2.WorkConfirmClickListener;

import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.mine.UserDetailAnchorFragment;

public class WorkInfoClickListener implements View.OnClickListener {

    public final UserDetailAnchorFragment fragment;

    public WorkInfoClickListener(UserDetailAnchorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        VCProto.WorkInfo info = fragment.workInfo;
        if (info != null) {
            {
                StarInfoDialog dialog = new StarInfoDialog(fragment.getActivity());
                {
                    VCProto.WorkInfo workInfo = fragment.workInfo;
                    {
                        // The show event is logged as soon as the dialog is built, before it is
                        // filled or displayed.
                        EventTracker.logSingleEvent("event_me_work_info_show");
                    }
                    dialog.binding.belongToText.setText(workInfo.belongTo);
                    dialog.binding.reportToText.setText(workInfo.reportTo);
                    {
                        VCProto.UserInfo userInfo = SessionManager.getInstance().getUserInfo();
                        // Without a signed-in user, the id field gets an empty string.
                        String id = userInfo == null ? "" : userInfo.id;
                        dialog.binding.idText.setText(id);
                    }
                    // Once confirmed, the confirm area is hidden but keeps its space (INVISIBLE),
                    // the pending area is removed (GONE) and the close button appears. If not
                    // confirmed, confirm and pending are shown and close is hidden.
                    boolean hasConfirm = workInfo.hasConfirm;
                    dialog.binding.confirmLayout.setVisibility(hasConfirm ? View.INVISIBLE : View.VISIBLE);
                    dialog.binding.pendingLayout.setVisibility(hasConfirm ? View.GONE : View.VISIBLE);
                    dialog.binding.closeButton.setVisibility(hasConfirm ? View.VISIBLE : View.GONE);
                    dialog.binding.closeButton.setOnClickListener(new StarInfoCloseListener(dialog));
                    // This listener is the dialog's own class from app.ui.dialog2, not the class
                    // declared in this file.
                    dialog.binding.workInfoButton.setOnClickListener(new app.ui.dialog2.WorkInfoClickListener(dialog, null));
                    dialog.binding.confirmButton.setOnClickListener(new WorkConfirmClickListener(dialog, null));
                }
                dialog.show();
            }
        } else {
            // A tap after the info has arrived opens the dialog instead.
            Toast.makeText(fragment.getActivity(), R.string.loading, Toast.LENGTH_SHORT).show();
        }
    }

}
