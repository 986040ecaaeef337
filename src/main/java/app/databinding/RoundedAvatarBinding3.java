/*
 * Abstract holder for a RoundedImageView avatar and a badge ImageView. It passes 0 local fields,
 * so ViewDataBinding tracks no observable objects for it, and subclasses bind the two views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public abstract class RoundedAvatarBinding3 extends ViewDataBinding {
    @NonNull
    public final RoundedImageView avatarImage;

    @NonNull
    public final ImageView badgeImage;

    public RoundedAvatarBinding3(Object _bindingComponent,
                                 View _root,
                                 RoundedImageView avatarImage,
                                 ImageView badgeImage) {
        super(_bindingComponent, _root, 0);
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
    }
}
