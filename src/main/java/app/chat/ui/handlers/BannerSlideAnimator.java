/*
 * Slides a banner's root view upward over 200 ms and, through HideAnimatorListener, hides its
 * container when the slide ends; it does nothing when the activity is no longer alive.
 */
package app.chat.ui.handlers;

import app.databinding2.TextOnlyBinding2;
import app.util.DeviceUtils;

import com.live.videochat.utility.UIHelper;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Slides the top header (banner) off screen and hides its container afterwards.
 */
public class BannerSlideAnimator {

    public void hideBanner(final Activity activity, final TextOnlyBinding2 binding, final ViewGroup container) {
        if (!UIHelper.isActivityAlive(activity)) {
            return;
        }

        // The offset is the pixel value DeviceUtils returns for -100, and the listener clears
        // itself from the animator after hiding the container.
        binding
                .getRoot()
                .animate()
                .translationY(DeviceUtils.getDimenPixelSize(-100))
                .setDuration(200L)
                .setListener(new HideAnimatorListener(this, container, binding))
                .start();
    }
}
