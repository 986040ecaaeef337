/*
 * Abstract holder for the views of a user-rank row and for the UserRankItem a subclass binds into
 * them. The subclass passes the mapped views through the constructor in a fixed order, and each is
 * kept in a final field set once. Implementations of setUser store the item in mUser for their
 * rebinding pass.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.drawable.RoundedImageView;
import app.rank.fragment.UserRankItem;

public abstract class UserRankBaseBinding extends ViewDataBinding {

    // variables
    @Nullable
    public UserRankItem mUser;
    // views
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RoundedImageView avatarImage;
    @NonNull
    public final ImageView charmingIcon;
    @NonNull
    public final ImageView rankIcon;
    @NonNull
    public final ImageView badgeIcon;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final TextView valueText;

    /**
     * Parameter order decides the field each view fills. The subclass passes views out of slot
     * order (for example avatar from slot 2 before badge from slot 3), so the two lists must be
     * kept in step.
     */
    public UserRankBaseBinding(Object bindingComponent, View root, int localFieldCount
        , RelativeLayout rootLayout
        , RoundedImageView avatarImage
        , ImageView charmingIcon
        , ImageView rankIcon
        , ImageView badgeIcon
        , TextView nameText
        , TextView infoText
        , TextView valueText
     ) {
        // localFieldCount is handed to ViewDataBinding unchanged, and the subclass in this
        // document passes 0.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.charmingIcon = charmingIcon;
        this.rankIcon = rankIcon;
        this.badgeIcon = badgeIcon;
        this.nameText = nameText;
        this.infoText = infoText;
        this.valueText = valueText;
    }

    /**
     * Implementations store the user and schedule a rebind. This class declares mUser but does not
     * read it.
     */
    public abstract void setUser(@Nullable UserRankItem user);
}
