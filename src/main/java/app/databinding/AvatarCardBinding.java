/*
 * Abstract binding base that holds four views of an avatar card and a public badge-visibility
 * flag. Subclasses supply setBadgeVisible and read these view fields when they bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.MultiLayerImageView;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

abstract public class AvatarCardBinding extends ViewDataBinding {
    public AvatarCardBinding(Object bindingComponent, View root, ImageView avatar, MultiLayerImageView multiLayerImage,
                                TextView label, RoundedImageView roundedImage) {
        // The zero passed to the base is the number of observable fields this binding tracks, so
        // the base sets up no field listeners.
        super(bindingComponent, root, 0);
        this.avatar = avatar;
        this.multiLayerImage = multiLayerImage;
        this.label = label;
        this.roundedImage = roundedImage;
    }

    public abstract void setBadgeVisible(boolean badgeVisible);

    public boolean badgeVisible;

    public final ImageView avatar;
    public final MultiLayerImageView multiLayerImage;
    public final TextView label;
    public final RoundedImageView roundedImage;
}
