/*
 * Abstract binding that stores an avatar row's views as final fields, along with a nickname string
 * that subclasses set and bind through setNickname.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public abstract class AvatarItemBinding extends ViewDataBinding {
    public String mNickname;

    public String nickname;
    public final ImageView badge;
    public final LinearLayout container;
    public final RoundedImageView avatar;
    public final LinearLayout infoLayout;
    public final ImageView statusIcon;
    public final TextView nameText;
    public final TextView subtitleText;

    /**
     * Passes 0 to ViewDataBinding as the count of observed local fields, so no observable object
     * is tracked. The views arrive already located and are only stored.
     */
    public AvatarItemBinding(Object bindingComponent, View root, ImageView badge, LinearLayout container, RoundedImageView avatar, LinearLayout infoLayout, ImageView statusIcon, TextView nameText, TextView subtitleText) {
        super(bindingComponent, root, 0);
        this.badge = badge;
        this.container = container;
        this.avatar = avatar;
        this.infoLayout = infoLayout;
        this.statusIcon = statusIcon;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
    }

    /**
     * Implementations receive the nickname to store and bind. The shown base class never reads
     * either string field.
     */
    public abstract void setNickname(String nickname);
}
