/*
 * Finishes one card swap and prepares the next. The outgoing left avatar is parked one width past
 * the offset and given the image at index 2 + swapCount. The two view references are then
 * exchanged, so the next swap animates the other view as the left card.
 */
package app.call.connect;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.ImageView;

import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

public class CardSwapEndListener extends AnimatorListenerAdapter {

    public final MatchFragment host;
    public final int offset;
    public final int width;
    public final Long swapCount;

    public CardSwapEndListener(MatchFragment host, int offset, int width, Long swapCount) {
        this.host = host;
        this.offset = offset;
        this.width = width;
        this.swapCount = swapCount;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // For example, offset 20 and width 100 place it at x 120, and swapCount 3 loads index 5.
        host.leftAvatar.setX(offset + width);
        ImageBindingAdapter.loadImage(host.leftAvatar, host.avatarUrlAt((int) (2 + swapCount)));
        ImageView temp = host.leftAvatar;
        host.leftAvatar = host.rightAvatar;
        host.rightAvatar = temp;
    }
}
