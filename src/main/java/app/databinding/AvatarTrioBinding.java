/*
 * Abstract data binding that exposes three RoundedImageView avatars of one layout as final fields,
 * each assigned once when a subclass constructs it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public abstract class AvatarTrioBinding extends ViewDataBinding {

    public final RoundedImageView avatarCenter;

    public final RoundedImageView avatarLeft;

    public final RoundedImageView avatarRight;

    /**
     * The parameters run left, center, right, which differs from the field declaration order, so
     * arguments must follow the constructor order.
     */
    public AvatarTrioBinding(Object component, View root, RoundedImageView avatarLeft,
                             RoundedImageView avatarCenter, RoundedImageView avatarRight) {
        super(component, root, 0);
        this.avatarLeft = avatarLeft;
        this.avatarCenter = avatarCenter;
        this.avatarRight = avatarRight;
    }
}
