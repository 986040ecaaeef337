/*
 * Holds the six views of an avatar row for a concrete binding subclass to fill in. The constructor
 * only stores the view references it is given and registers no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public abstract class AvatarBaseBinding extends ViewDataBinding {
    public final TextView titleText;
    public final View divider;
    public final RoundedImageView avatarImage;
    public final ImageView badgeImage;
    public final TextView subtitleText;
    public final TextView detailText;

    /**
     * The subclass has already located the views. The final 0 tells ViewDataBinding there are no
     * observable local fields to track.
     */
    public AvatarBaseBinding(final Object bindingComponent, final View root, final TextView titleText, final View divider, final RoundedImageView avatarImage, final ImageView badgeImage, final TextView subtitleText, final TextView detailText) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.divider = divider;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }
}
