/*
 * Handles the server's answer to a complaint or feedback submission. Failure re-enables
 * submitting. Success either starts a prize draw, closes the dialog at once when complainType is
 * 3, or plays a two-second rise of the thank-you text, whose end listener finishes the dialog.
 */
package app.call.connect;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import app.account.SessionManager;
import app.databinding2.FeedbackBinding;
import app.payment.paytm.LuckDrawManager;
import app.util.DeviceUtils;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.live.fragment.ComplainDialog;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

public class ComplainResultCallback implements ApiCallback {

    public final ComplainDialog dialog;

    public ComplainResultCallback(ComplainDialog dialog2) {
        this.dialog = dialog2;
    }

    @Override
    public void onFail(String msg) {
        // Hides loading and re-enables the submit button so the user can try again.
        ComplainDialog.reportSubmitResult(this.dialog, false);
        this.dialog.hideLoading();
        this.dialog.updateSubmitButton(true);
        Toast.makeText(App.instance, R.string.submit_fail, 1).show();
    }

    @Override
    public void onSuccess(Object object) {
        VCProto.ComplainResponse response = (VCProto.ComplainResponse) object;
        ComplainDialog.reportSubmitResult(this.dialog, true);
        // Loading is not hidden on this path; the draw request receives this callback through
        // DrawPrizeCallback.
        if (response.hasDrawPrize) {
            LuckDrawManager.getInstance().requestDraw(new DrawPrizeCallback(this), false, null);
            Toast.makeText(App.instance, R.string.live_rating_submit_success, 1).show();
        } else {
            this.dialog.hideLoading();
            // Type 3 closes right away with a toast and skips both the account refresh and the
            // animation.
            if (this.dialog.complainType == 3) {
                Toast.makeText(App.instance, R.string.live_rating_submit_success, 1).show();
                this.dialog.trackClose("submit");
                this.dialog.finish();
                return;
            }
            SessionManager.getInstance().requestAccountInfo(null);
            ComplainDialog dialog2 = this.dialog;
            ((FeedbackBinding) dialog2.binding).animText.setVisibility(View.VISIBLE);
            // For example, with a 1920px screen where 30dp is 90px, the text moves from 1830 to
            // 960.
            float startY = ((float) DeviceUtils.getScreenHeight()) - ImageBindingAdapter.dpToPx(App.instance, 30.0f);
            float endY = (float) (DeviceUtils.getScreenHeight() / 2);
            ValueAnimator translationAnimator = ValueAnimator.ofFloat(new float[]{startY, endY});
            translationAnimator.setInterpolator(new DecelerateInterpolator(3.0f));
            translationAnimator.addUpdateListener(new ComplainDialogAnimListener(dialog2, startY));
            // The animator's end listener finishes the dialog, so the dialog stays open for the
            // full 2000ms run.
            translationAnimator.addListener(new CallRatingSubmitListener(dialog2));
            translationAnimator.setDuration(2000);
            translationAnimator.start();
        }
    }
}
