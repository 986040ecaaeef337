/*
 * Abstract data-binding base for a layout with an avatar image and a badge image. The constructor
 * stores both views, and subclasses implement setAvatarUrl to bind avatarUrl.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class AvatarBinding extends ViewDataBinding {
    public final ImageView avatarView;
    public final ImageView badgeView;
    /**
     * Not set by this constructor, so it starts null.
     */
    public String avatarUrl;

    public abstract void setAvatarUrl(String url);

    public AvatarBinding(Object bindingComponent, View root, int localFieldCount, ImageView avatarView, ImageView badgeView) {
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.badgeView = badgeView;
    }
}
