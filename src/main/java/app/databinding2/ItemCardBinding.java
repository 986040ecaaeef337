/*
 * Keeps typed references to a card row's views under two sets of names: positional fields such as
 * frameContainer and firstText, and aliases used by a video-history row. Each alias is assigned
 * from the same constructor argument as one positional field. Both names of a pair therefore point
 * at the same view object, and a subclass passes each view only once.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public abstract class ItemCardBinding extends ViewDataBinding {

    public final FrameLayout frameContainer;

    public final RoundedImageView firstRoundedImage;

    public final TextView firstText;

    public final LinearLayout linearContainer;

    public final RoundedImageView secondRoundedImage;

    public final TextView secondText;

    public final TextView thirdText;

    public final TextView fourthText;

    public final TextView fifthText;

    public final TextView sixthText;

    public final ImageView imageView;

    /** The names the video-history row uses for the same views (ids in comments). */
    public final ImageView badgeImage;        // vip_logo
    public final RoundedImageView coverImage; // riv
    public final TextView countText;          // user_name
    public final TextView nameText;           // last_time
    public final FrameLayout frameLayout;     // root
    public final LinearLayout infoLayout;     // ll_anchor_online
    public final RoundedImageView statusDot;  // iv_anchor_online
    public final TextView titleText;          // tv_anchor_online
    public final TextView timeText;           // tv_type
    public final TextView statusText;         // video_state

    /**
     * Arguments are positional, so a subclass must pass views in exactly this order. Several share
     * a type (six TextViews, two RoundedImageViews), so a swap still compiles but binds the wrong
     * view.
     */
    public ItemCardBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frameContainer, RoundedImageView firstRoundedImage, TextView firstText, LinearLayout linearContainer, RoundedImageView secondRoundedImage, TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText, TextView sixthText, ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.frameContainer = frameContainer;
        this.firstRoundedImage = firstRoundedImage;
        this.firstText = firstText;
        this.linearContainer = linearContainer;
        this.secondRoundedImage = secondRoundedImage;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.imageView = imageView;
        // Alias wiring: for example, nameText receives firstText and titleText receives
        // secondText. Text set through one name of a pair is visible through the other, because
        // both hold the same view.
        this.badgeImage = imageView;
        this.coverImage = secondRoundedImage;
        this.countText = fifthText;
        this.nameText = firstText;
        this.frameLayout = frameContainer;
        this.infoLayout = linearContainer;
        this.statusDot = firstRoundedImage;
        this.titleText = secondText;
        this.timeText = fourthText;
        this.statusText = sixthText;
    }
}
