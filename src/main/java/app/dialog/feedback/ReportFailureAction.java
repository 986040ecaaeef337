/*
 * Error handler for a report request. When the report came from the submit button, it clears the
 * reporting flag and re-enables submit. It then shows a failure toast, logs the failed result and
 * closes the dialog.
 */
package app.dialog.feedback;

import io.reactivex.functions.Consumer;

import app.analytics3.EventTracker;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.utility.UIHelper;

public class ReportFailureAction implements Consumer {
  public final ReportDialog dialog;

  public ReportFailureAction(ReportDialog reportDialog) {
    dialog = reportDialog;
  }

  @Override
  public void accept(Object throwable) throws Exception {
    // Calls from the block path find reporting false and stop here, leaving all feedback to the
    // block handlers.
    if (!dialog.reporting) {
      return;
    }

    dialog.reporting = false;
    dialog.binding.submitButton.setEnabled(true);
    String reportFail = App.instance.getResources()
        .getString(R.string.report_fail);
    UIHelper.showToast(reportFail);
    String selected = dialog.reasons[dialog.getCheckedReasonIndex()];
    EventTracker.logReportDialogResult(selected, dialog.binding.reasonInput.getText().toString().trim(), false, dialog.targetJid, dialog.source);
    dialog.dismissAllowingStateLoss();
  }
}
