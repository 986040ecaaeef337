/*
 * Hides the two-answer overlay. dismiss slides its bottom layout 200 dp down over 200 ms. When the
 * animation ends, it removes the overlay from the container and tells the listener. callback must
 * be a MessageChatFragment.ActionListener, since onDismiss is reached through a cast.
 */
package app.chat.answer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;

import com.live.videochat.utility.DeviceUtils;

import app.chat.ui.handlers.MessageChatFragment;
import app.databinding.ClickableTwoTextBinding;

public final class DismissAnimator implements DismissAction {
    public final ClickableTwoTextBinding binding;
    public final ViewGroup container;
    public final ActionCallback callback;


    public final void dismiss() {
        binding.bottomLayout.animate().translationY(DeviceUtils.dpToPxApp(200))
                .setListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationEnd(Animator animation) {

                        super.onAnimationEnd(animation);
                        // Removal errors are ignored, and onDismiss runs in finally, so the
                        // listener is told of the dismissal even when removal fails.
                        try {
                            container.removeView(binding.overlay);
                        } catch (Exception ignore) {}
                        finally {
                            ((MessageChatFragment.ActionListener) callback).onDismiss();
                        }
                    }
                }).setDuration(200).start();
    }

    public DismissAnimator(ClickableTwoTextBinding holder, ViewGroup container, ActionCallback callback) {
        this.binding = holder;
        this.container = container;
        this.callback = callback;
    }
}
