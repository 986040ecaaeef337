/*
 * Holds three rounded avatar image views as public final fields so callers can reach them straight
 * from the binding. A concrete subclass maps the views from its layout and passes them in, and the
 * fields never change after the constructor returns.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public abstract class AvatarTrioBaseBinding extends ViewDataBinding {

    public final RoundedImageView firstAvatar;
    public final RoundedImageView secondAvatar;
    public final RoundedImageView thirdAvatar;

    /**
     * ViewDataBinding gets the component, root and count of watched fields before any view is
     * stored.
     */
    public AvatarTrioBaseBinding(Object bindingComponent, View root, int localFieldCount, RoundedImageView firstAvatar, RoundedImageView secondAvatar, RoundedImageView thirdAvatar) {
        super(bindingComponent, root, localFieldCount);
        this.firstAvatar = firstAvatar;
        this.secondAvatar = secondAvatar;
        this.thirdAvatar = thirdAvatar;
    }

}
