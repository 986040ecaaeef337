/*
 * When its animation ends, gives the lucky-draw activity's tertiaryText the go-button background
 * again, so the button shows its ready state once the animation has finished.
 */
package app.dialog.feedback;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;


import com.live.videochat.india.R;
import com.live.videochat.module.dialog.LuckDrawActivity;

public class ResetButtonListener extends AnimatorListenerAdapter {
    public final LuckDrawActivity activity;

    public ResetButtonListener(LuckDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        activity.binding.tertiaryText.setBackground(activity.getResources().getDrawable(R.drawable.luck_go_btn));
    }
}
