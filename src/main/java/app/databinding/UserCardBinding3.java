/*
 * Abstract holder for a user card's views, with setUser left for subclasses to bind a User to
 * them. The fields store the ConstraintLayout root, two Groups, several images including a
 * RoundedImageView, and a LiveBarView. They also hold texts for name, age, status, subtitle and
 * distance, a divider and an overlay view. It passes 0 local fields, so ViewDataBinding observes
 * no objects for it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import co.weldania.core.dao.User;

import com.live.videochat.ui.widgets.LiveBarView;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public abstract class UserCardBinding3 extends ViewDataBinding {
    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final View divider;

    @NonNull
    public final Group firstGroup;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final LiveBarView liveBar;

    @NonNull
    public final View overlayView;

    @NonNull
    public final RoundedImageView photoImage;

    @NonNull
    public final Group secondGroup;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView ageText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView distanceText;

    /**
     * Parameter order differs from field order. Four ImageViews, five TextViews, two Groups and
     * two plain Views share types, so a caller that swaps two of them still compiles but binds the
     * wrong view. Despite the annotations, the constructor checks none of them for null.
     */
    public UserCardBinding3(Object _bindingComponent,
                            View _root,
                            ConstraintLayout constraintLayout,
                            Group firstGroup,
                            Group secondGroup,
                            ImageView avatarImage,
                            ImageView badgeImage,
                            ImageView coverImage,
                            LiveBarView liveBar,
                            ImageView closeImage,
                            View divider,
                            TextView nameText,
                            TextView ageText,
                            TextView statusText,
                            TextView subtitleText,
                            View overlayView,
                            RoundedImageView photoImage,
                            TextView distanceText) {
        super(_bindingComponent, _root, 0);
        this.constraintLayout = constraintLayout;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.coverImage = coverImage;
        this.liveBar = liveBar;
        this.closeImage = closeImage;
        this.divider = divider;
        this.nameText = nameText;
        this.ageText = ageText;
        this.statusText = statusText;
        this.subtitleText = subtitleText;
        this.overlayView = overlayView;
        this.photoImage = photoImage;
        this.distanceText = distanceText;
    }

    /**
     * Takes a nullable User; how a null is shown is up to the subclass.
     */
    public abstract void setUser(@Nullable User user);
}
