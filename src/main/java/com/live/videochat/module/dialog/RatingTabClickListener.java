/*
 * Click handler for one star choice in RatingActivity. It hides the second icon and label, shows
 * the first label, cancels any running progress animation, and then passes its fixed star count to
 * updateStars. Each star gets its own instance with its own value.
 */
package com.live.videochat.module.dialog;

import android.animation.ValueAnimator;
import android.view.View;


public final class RatingTabClickListener implements View.OnClickListener {
    public final RatingActivity activity;
    public final int starValue;

    public RatingTabClickListener(RatingActivity ratingActivity, int stars) {
        this.activity = ratingActivity;
        this.starValue = stars;
    }

    @Override
    public final void onClick(View view) {
        // The second icon and label are hidden and the first label is shown.
        int defaultValue = RatingActivity.DEFAULT_VALUE;
        this.activity.binding.secondIcon.setVisibility(View.GONE);
        this.activity.binding.secondLabel.setVisibility(View.GONE);
        this.activity.binding.firstLabel.setVisibility(View.VISIBLE);

        ValueAnimator progressAnimator = this.activity.progressAnimator;
        // The animator may not exist yet; cancelling it first keeps it from changing the view
        // after the new rating is applied.
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }

        this.activity.updateStars(this.starValue);
    }
}
