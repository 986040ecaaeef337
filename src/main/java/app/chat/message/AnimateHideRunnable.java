/*
 * Runnable that slides a header up 100 dp over 200 ms and then hides its container, but only while
 * the activity is alive. The container is hidden by HideAnimListener once the animation ends, and
 * that listener also detaches itself from the header's animator.
 */
package app.chat.message;

import android.app.Activity;
import android.view.ViewGroup;

import com.live.videochat.utility.DeviceUtils;
import com.live.videochat.utility.UIHelper;

import java.util.Objects;

import app.databinding2.HeaderTextBinding;

public final class AnimateHideRunnable implements Runnable {
    public final AnimationHost host;
    public final Activity activity;
    public final HeaderTextBinding binding;
    public final ViewGroup container;

    public AnimateHideRunnable(AnimationHost animationHost, Activity activity, HeaderTextBinding headerTextBinding, ViewGroup viewGroup) {
        this.host = animationHost;
        this.activity = activity;
        this.binding = headerTextBinding;
        this.container = viewGroup;
    }

    @Override
    public final void run() {
        AnimationHost animationHost = this.host;
        Activity activity = this.activity;
        HeaderTextBinding headerTextBinding = this.binding;
        ViewGroup viewGroup = this.container;
        Objects.requireNonNull(animationHost);
        // Slides the header up, then hides its container.
        if (UIHelper.isActivityAlive(activity)) {
            // The container is not hidden here; that waits for the animation to end, and nothing
            // is hidden if the activity is gone.
            headerTextBinding.mRoot.animate().translationY(DeviceUtils.dpToPxApp(-100)).setDuration(200L).setListener(new HideAnimListener(viewGroup, headerTextBinding)).start();
        }
    }
}
