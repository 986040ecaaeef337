package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the avatar and badge views. avatarUrl is set through setAvatarUrl.
 */
public abstract class AvatarBinding extends ViewDataBinding {
    public final ImageView avatarView;
    public final ImageView badgeView;
    public String avatarUrl;

    public abstract void setAvatarUrl(String url);

    public AvatarBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2) {
        super(obj, view, i);
        this.avatarView = imageView;
        this.badgeView = imageView2;
    }
}
