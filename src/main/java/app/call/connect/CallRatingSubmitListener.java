/*
 * Closes the feedback dialog when its submit animation ends. It records that the dialog closed
 * through submit, finishes the dialog and shows a long success toast. ComplainResultCallback
 * attaches it to its translation animator.
 */
package app.call.connect;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.Toast;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.live.fragment.ComplainDialog;

public class CallRatingSubmitListener extends AnimatorListenerAdapter {

    public final ComplainDialog dialog;

    public CallRatingSubmitListener(ComplainDialog dialog2) {
        this.dialog = dialog2;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ComplainDialog.trackCloseFrom(this.dialog, "submit");
        this.dialog.finish();
        Toast.makeText(App.instance, R.string.live_rating_submit_success, Toast.LENGTH_LONG).show();
    }
}
