/*
 * Abstract binding base that keeps a rounded avatar image and a second icon image passed by the
 * subclass, and observes no local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public abstract class RoundedAvatarBinding2
extends ViewDataBinding {
    public final RoundedImageView avatar;
    public final ImageView icon;

    public RoundedAvatarBinding2(Object object, View objectView, RoundedImageView roundedImageView, ImageView imageView) {
        super(object, objectView, 0);
        this.avatar = roundedImageView;
        this.icon = imageView;
    }
}
