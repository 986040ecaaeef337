/*
 * Holds the four views of a scrolling dialog, a close image, a linear container, a scroll view and
 * a title text, as public final fields. The constructor stores each view it is given exactly once;
 * a subclass supplies them after finding them in its layout.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollDialogBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.LinearLayout linearLayout;
    @NonNull
    public final com.live.videochat.ui.widgets.MaxHeightScrollView scrollView;
    @NonNull
    public final android.widget.TextView titleView;

    public ScrollDialogBindingBase(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull android.widget.ImageView imageView
        , @NonNull android.widget.LinearLayout linearLayout
        , @NonNull com.live.videochat.ui.widgets.MaxHeightScrollView scrollView
        , @NonNull android.widget.TextView titleView
    ) {
        // localFieldCount passes to ViewDataBinding before any view field is set.
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.scrollView = scrollView;
        this.titleView = titleView;
    }
}
