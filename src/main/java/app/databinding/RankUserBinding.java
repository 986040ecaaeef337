/*
 * Abstract binding base for one user ranking row, holding container, avatar, icon, badge, name,
 * level and score views from the subclass, and declaring setRankUser for the subclass to take a
 * UserRankItem.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.module.rank.UserRankItem;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public abstract class RankUserBinding extends ViewDataBinding {
    public TextView name;

    public UserRankItem mRankUser;

    public final RoundedImageView avatar;
    public final ImageView badge;
    public final RelativeLayout container;
    public final ImageView icon;
    public final TextView levelText;
    public final TextView nameText;
    public UserRankItem rankUser;
    public final TextView scoreText;

    public abstract void setRankUser(UserRankItem rankUser);

    /**
     * Constructor argument order differs from field declaration order: container, avatar, icon,
     * badge, name, level, score; subclasses must pass views in this order.
     */
    public RankUserBinding(Object component, View root,
            RelativeLayout container,
            RoundedImageView avatar,
            ImageView icon,
            ImageView badge,
            TextView nameText,
            TextView levelText,
            TextView scoreText) {
        // Zero local fields are registered for observation.
        super(component, root, 0);
        this.container = container;
        this.avatar = avatar;
        this.icon = icon;
        this.badge = badge;
        this.nameText = nameText;
        this.levelText = levelText;
        this.scoreText = scoreText;
    }
}
