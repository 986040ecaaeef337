package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.drawable.RoundedImageView;

/**
 * Holds the views of a user card.
 */
public abstract class UserCardBindingBase extends ViewDataBinding {
    public final RoundedImageView avatarView;
    public final FrameLayout badgeFrame;
    public final ImageView flagImage;
    public final LinearLayout footerLayout;
    public final TextView headerText;
    public final ImageView iconImage;
    public final LinearLayout nameLayout;
    public final LinearLayout statusLayout;
    public final LinearLayout valueLayout;

    /**
     * The parameter order differs from the field order. Callers must pass views in parameter
     * order.
     */
    public UserCardBindingBase(Object bindingComponent, View view, RoundedImageView avatarView, LinearLayout footerLayout, TextView headerText, FrameLayout badgeFrame, ImageView iconImage, LinearLayout nameLayout, ImageView flagImage, LinearLayout valueLayout, LinearLayout statusLayout) {
        // 0 observed local fields.
        super(bindingComponent, view, 0);
        this.avatarView = avatarView;
        this.footerLayout = footerLayout;
        this.headerText = headerText;
        this.badgeFrame = badgeFrame;
        this.iconImage = iconImage;
        this.nameLayout = nameLayout;
        this.flagImage = flagImage;
        this.valueLayout = valueLayout;
        this.statusLayout = statusLayout;
    }
}
