/*
 * Holds one shimmer frame view of a layout as a public final field, stored by the constructor
 * after ViewDataBinding is set up with the given component, root and observed-field count.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ShimmerBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final com.live.videochat.ui.widgets.ShimmerFrameLayout shimmerLayout;

    public ShimmerBindingBase(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull com.live.videochat.ui.widgets.ShimmerFrameLayout shimmerLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.shimmerLayout = shimmerLayout;
    }
}
