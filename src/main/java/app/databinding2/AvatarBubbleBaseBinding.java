/*
 * Abstract data binding base holding a bubble's name text, rounded avatar, badge image and bubble
 * container, plus a nullable avatarUrl for subclasses to bind. The views are final and assigned
 * once, after ViewDataBinding's constructor, from views a subclass has already located and cast in
 * its inflated layout.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public abstract class AvatarBubbleBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameText;
    @Nullable
    public final RoundedImageView avatarImage;
    public final ImageView badgeImage;
    @NonNull
    public final LinearLayout bubbleLayout;

    @Nullable
    public String avatarUrl;

    /**
     * SendImageBinding implements this by storing the URL and setting dirty bit 0x1. Its
     * executeBindings then loads the URL into avatarImage as a circular image.
     */
    public abstract void setAvatarUrl(@Nullable String avatarUrl);

    public AvatarBubbleBaseBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            TextView nameText,
            RoundedImageView avatarImage,
            ImageView badgeImage,
            LinearLayout bubbleLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.bubbleLayout = bubbleLayout;
    }
}
