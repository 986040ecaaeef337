/*
 * Completion handler for a report request. For a report sent by the submit button, it clears the
 * reporting flag and re-enables submit. It then shows a reported toast, logs success and closes
 * the dialog.
 */
package app.dialog.feedback;

import io.reactivex.functions.Action;

import app.analytics3.EventTracker;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.utility.UIHelper;

public class ReportSuccessAction implements Action {
  public final ReportDialog dialog;

  public ReportSuccessAction(ReportDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void run() throws Exception {
    // Stops when reporting is false, as on the block path, where the block handlers give the
    // feedback.
    if (!dialog.reporting) {
      return;
    }
    dialog.reporting = false;
    dialog.binding.submitButton.setEnabled(true);
    String reportSuccess = App.instance.getResources()
        .getString(R.string.reported);
    UIHelper.showToast(reportSuccess);
    String selected = dialog.reasons[dialog.getCheckedReasonIndex()];
    EventTracker.logReportDialogResult(selected, dialog.binding.reasonInput.getText().toString().trim(), true, dialog.targetJid, dialog.source);
    dialog.dismissAllowingStateLoss();
  }
}
