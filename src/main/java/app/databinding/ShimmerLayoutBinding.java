/*
 * Base binding that exposes one shimmer frame layout as a final field; the super call passes zero,
 * so no observable local fields are tracked.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.ShimmerFrameLayout;

public abstract class ShimmerLayoutBinding extends ViewDataBinding {

    public final ShimmerFrameLayout shimmerLayout;

    public ShimmerLayoutBinding(Object bindingComponent, View root, ShimmerFrameLayout shimmerLayout) {
        super(bindingComponent, root, 0);
        this.shimmerLayout = shimmerLayout;
    }
}
