/*
 * Abstract holder for the views of a rich-user row and for the UserRankItem that a subclass binds
 * into them. A subclass maps the views and passes them through the constructor in a fixed
 * parameter order. Each view then lands in a final field set exactly once. mUser is public and
 * nullable, and implementations of setUser store it there for their rebinding pass to read.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.drawable.RoundedImageView;
import app.rank.fragment.UserRankItem;

public abstract class RichUserBaseBinding extends ViewDataBinding {

    // variables
    @Nullable
    public UserRankItem mUser;
    // views
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final ImageView crownIcon;
    @NonNull
    public final RoundedImageView avatarImage;
    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final ImageView badgeIcon;
    @NonNull
    public final LinearLayout nameLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView valueText;

    /**
     * Argument order decides which view fills which field. A subclass must pass the views in this
     * exact order, or for example crownIcon and firstIcon would be swapped without any error.
     */
    public RichUserBaseBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout rootLayout
        , ImageView crownIcon
        , RoundedImageView avatarImage
        , ImageView firstIcon
        , ImageView badgeIcon
        , LinearLayout nameLayout
        , TextView nameText
        , TextView valueText
     ) {
        // localFieldCount goes straight to ViewDataBinding, and the subclass in this document
        // passes 0.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.crownIcon = crownIcon;
        this.avatarImage = avatarImage;
        this.firstIcon = firstIcon;
        this.badgeIcon = badgeIcon;
        this.nameLayout = nameLayout;
        this.nameText = nameText;
        this.valueText = valueText;
    }

    /**
     * Implementations are expected to set mUser and request a rebind. Within this class, mUser is
     * only declared, never read.
     */
    public abstract void setUser(@Nullable UserRankItem user);
}
