/*
 * After the luck-draw check, whatever its result, ends the complaint dialog's loading state and
 * opens the feedback luck draw from it. It then records a close from submit, and only after that
 * finishes the dialog.
 */
package app.call.connect;

import app.payment.paytm.LuckDrawManager;

import com.live.videochat.module.dialog.LuckDrawActivity;
import com.live.videochat.module.live.fragment.ComplainDialog;

public class FeedbackCallback implements LuckDrawManager.LuckDrawResultCallback {
    public final ComplainResultCallback callback;

    public FeedbackCallback(ComplainResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public void onResult(boolean success) {
        this.callback.dialog.finishLoading();
        LuckDrawActivity.startLuckDraw(this.callback.dialog, "feedback", "feedback", 1);
        ComplainDialog.trackCloseFrom(this.callback.dialog, "submit");
        this.callback.dialog.finish();
    }
}
