/*
 * Abstract binding base for a ranked user card: a FrameLayout container, a rounded avatar, a
 * badge, and name and level texts. It also has a UserRankItem viewModel field and declares
 * setViewModel for subclasses to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.module.rank.UserRankItem;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public abstract class UserCardBinding8 extends ViewDataBinding {
    /**
     * Not final and not assigned here, unlike the view fields set in the constructor.
     */
    public View userCard;


    public final ImageView badgeIcon;
    public UserRankItem viewModel;
    public final TextView levelText;
    public final TextView nameText;
    public final RoundedImageView avatarImage;
    public final FrameLayout container;

    public UserCardBinding8(Object bindingComponent, View root, FrameLayout container, RoundedImageView avatarImage, ImageView badgeIcon, TextView nameText, TextView levelText) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.avatarImage = avatarImage;
        this.badgeIcon = badgeIcon;
        this.nameText = nameText;
        this.levelText = levelText;
    }

    public abstract void setViewModel(UserRankItem item);
}
