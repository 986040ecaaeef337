package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.drawable.RoundedImageView;

/**
 * Abstract base that only holds the bound views of the card layout. A concrete subclass supplies
 * them, and none of these references is reassigned after construction.
 */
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

    /**
     * Views are matched by parameter position. There are two RoundedImageView and six TextView
     * arguments, so a swapped argument still compiles but points a field at the wrong view.
     */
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

    public ItemCardBinding(Object obj, View view, int i, FrameLayout frameLayout, RoundedImageView roundedImageView, TextView textView, LinearLayout linearLayout, RoundedImageView roundedImageView2, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, ImageView imageView) {
        super(obj, view, i);
        this.frameContainer = frameLayout;
        this.firstRoundedImage = roundedImageView;
        this.firstText = textView;
        this.linearContainer = linearLayout;
        this.secondRoundedImage = roundedImageView2;
        this.secondText = textView2;
        this.thirdText = textView3;
        this.fourthText = textView4;
        this.fifthText = textView5;
        this.sixthText = textView6;
        this.imageView = imageView;
        this.badgeImage = imageView;
        this.coverImage = roundedImageView2;
        this.countText = textView5;
        this.nameText = textView;
        this.frameLayout = frameLayout;
        this.infoLayout = linearLayout;
        this.statusDot = roundedImageView;
        this.titleText = textView2;
        this.timeText = textView4;
        this.statusText = textView6;
    }
}
