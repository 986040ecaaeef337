/*
 * Sets each animated value of a ValueAnimator as the text color of one TextView; the animator must
 * produce Integer values, such as those from ofArgb.
 */
package app.util;

import android.animation.ValueAnimator;
import android.widget.TextView;

public final class TextColorAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final TextView textView;

    public TextColorAnimatorListener(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        textView.setTextColor((int) animation.getAnimatedValue());
    }
}
