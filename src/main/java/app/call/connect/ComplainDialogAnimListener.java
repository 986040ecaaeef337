/*
 * Moves and enlarges the ComplainDialog's animated text as a ValueAnimator runs. The animated
 * value becomes the text's y position, and startY is the reference point.
 */
package app.call.connect;

import android.animation.ValueAnimator;

import com.live.videochat.module.live.fragment.ComplainDialog;

public class ComplainDialogAnimListener implements ValueAnimator.AnimatorUpdateListener {

    public final ComplainDialog dialog;
    public final float startY;

    public ComplainDialogAnimListener(ComplainDialog dialog, float startY) {
        this.dialog = dialog;
        this.startY = startY;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float y = (float) animation.getAnimatedValue();
        ComplainDialog.getBinding(dialog).animText.setY(y);
        // Scale grows linearly as the text moves up from startY. With y equal to startY the scale
        // is 1; with startY 100 and y 50 it is 0.5 * 8 + 1 = 5.
        float scale = (startY - y) / startY * 8 + 1;
        dialog.binding.animText.setScaleX(scale);
        dialog.binding.animText.setScaleY(scale);
    }

}
