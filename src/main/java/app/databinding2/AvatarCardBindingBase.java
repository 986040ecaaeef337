/*
 * Keeps references to the five views of an avatar card: an image, a name text, a subtitle text, a
 * button frame and an action text. A subclass finds these views in its inflated layout and passes
 * them to the constructor, which stores each one in a public final field that callers then read
 * directly.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AvatarCardBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final com.live.videochat.ui.widgets.drawable.RoundedImageView avatarView;
    @NonNull
    public final android.widget.TextView nameView;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final android.widget.FrameLayout buttonLayout;
    @NonNull
    public final android.widget.TextView actionView;

    public AvatarCardBindingBase(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull com.live.videochat.ui.widgets.drawable.RoundedImageView avatarView
        , @NonNull android.widget.TextView nameView
        , @NonNull android.widget.TextView subtitleView
        , @NonNull android.widget.FrameLayout buttonLayout
        , @NonNull android.widget.TextView actionView
    ) {
        // localFieldCount goes straight to ViewDataBinding; the view fields are assigned only
        // after that constructor returns.
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.subtitleView = subtitleView;
        this.buttonLayout = buttonLayout;
        this.actionView = actionView;
    }
}
