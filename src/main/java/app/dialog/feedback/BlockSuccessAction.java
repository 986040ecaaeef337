/*
 * Completion handler for ReportDialog.blockJid. It clears the blocking flag, shows a success toast
 * and logs the successful result. It then sends an in-app local broadcast asking for a refresh,
 * re-enables the block button and closes the dialog.
 */
package app.dialog.feedback;

import io.reactivex.functions.Action;

import app.analytics3.EventTracker;

import android.content.Intent;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.utility.UIHelper;

public class BlockSuccessAction implements Action {
  public final ReportDialog dialog;

  public BlockSuccessAction(ReportDialog reportDialog) {
    dialog = reportDialog;
  }

  @Override
  public void run() throws Exception {
    dialog.blocking = false;

    String reportSuccess = App.instance.getResources()
        .getString(R.string.report_and_block_success);
    UIHelper.showToast(reportSuccess);
    // The checked index is expected to be valid here because ReportDialog checks the first reason
    // when it builds its view.
    String selected = dialog.reasons[dialog.getCheckedReasonIndex()];
    EventTracker.logReportAndBlockResult(selected, dialog.binding.reasonInput.getText().toString().trim(), true, dialog.targetJid, dialog.source);

    // 通知发现页刷新卡片
    androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(dialog.getActivity())
        .sendBroadcast(new Intent("com.live.videochat.india.ACTION_REFRESH_DISCOVERY"));

    dialog.binding.blockButton.setEnabled(true);
    // Allowing state loss lets the dismiss go through even if the hosting activity has already
    // saved its state.
    dialog.dismissAllowingStateLoss();
  }
}
