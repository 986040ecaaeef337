/*
 * Error handler for the block request started by ReportDialog.blockJid. It clears the dialog's
 * blocking flag so that submit clicks work again. It shows a failure toast, logs the failed result
 * with the chosen reason and the typed text, and re-enables the block button while leaving the
 * dialog open.
 */
package app.dialog.feedback;

import io.reactivex.functions.Consumer;

import app.analytics3.EventTracker;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.utility.UIHelper;

public class BlockFailureAction implements Consumer {

  public final ReportDialog dialog;

  public BlockFailureAction(ReportDialog reportDialog) {
    dialog = reportDialog;
  }

  @Override
  public void accept(Object throwable) throws Exception {
    dialog.blocking = false;
    String reportFail = App.instance.getResources()
        .getString(R.string.report_and_block_failed);
    UIHelper.showToast(reportFail);
    // Indexes reasons by the checked radio button, which ReportDialog sets to the first one when
    // its view is built.
    String selected = dialog.reasons[dialog.getCheckedReasonIndex()];
    EventTracker.logReportAndBlockResult(selected, dialog.binding.reasonInput.getText().toString().trim(), false, dialog.targetJid, dialog.source);
    dialog.binding.blockButton.setEnabled(true);
  }
}
