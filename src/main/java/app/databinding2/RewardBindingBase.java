/*
 * Holds four views of a reward layout, a frame, an image, a title text and a content text, as
 * public final fields that the constructor fills once from views a subclass has already found.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class RewardBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView contentView;

    public RewardBindingBase(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull android.widget.FrameLayout frameLayout
        , @NonNull android.widget.ImageView imageView
        , @NonNull android.widget.TextView titleView
        , @NonNull android.widget.TextView contentView
    ) {
        // The fields are assigned only after ViewDataBinding's constructor has returned.
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.titleView = titleView;
        this.contentView = contentView;
    }
}
