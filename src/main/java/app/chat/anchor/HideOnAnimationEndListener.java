/*
 * Animation listener that sets its view to GONE when the animation ends; start and repeat are
 * no-ops.
 */
package app.chat.anchor;

import android.view.View;
import android.view.animation.Animation;

public final class HideOnAnimationEndListener implements Animation.AnimationListener {
	public final View view;

	public HideOnAnimationEndListener(View view) {
		this.view = view;
	}

	@Override public void onAnimationStart(Animation animation) {

	}

	@Override public void onAnimationEnd(Animation animation) {
		// The constructor does not reject null, so the end callback just returns for it.
		if(view == null) {
			return;
		}
		view.setVisibility(View.GONE);
	}

	@Override public void onAnimationRepeat(Animation animation) {

	}
}
