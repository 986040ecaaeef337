/*
 * Holds five views of a dialog, a frame, a close image, a bottom linear layout and two text views,
 * as public final fields. The constructor takes them in that order and stores each once, after
 * ViewDataBinding is set up. The two text parameters share a type, so their order decides which
 * view each field gets.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class VipDialogBindingBase2 extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final android.widget.ImageView closeButton;
    @NonNull
    public final android.widget.LinearLayout bottomLayout;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView contentView;

    public VipDialogBindingBase2(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull android.widget.FrameLayout frameLayout
        , @NonNull android.widget.ImageView closeButton
        , @NonNull android.widget.LinearLayout bottomLayout
        , @NonNull android.widget.TextView titleView
        , @NonNull android.widget.TextView contentView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
        this.closeButton = closeButton;
        this.bottomLayout = bottomLayout;
        this.titleView = titleView;
        this.contentView = contentView;
    }
}
