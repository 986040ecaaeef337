/*
 * Holds the live-bar layout's views for a binding subclass: root layout, LiveBarView, price and
 * watch texts, and shimmer button. The constructor forwards component, root and field count to
 * ViewDataBinding and stores each view as passed.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.LiveBarView;
import com.live.videochat.ui.widgets.ShimmerButtonLayout;

public abstract class BaseLiveBarBinding extends ViewDataBinding {

    public final ConstraintLayout root;
    public final LiveBarView liveBar;
    public final TextView priceText;
    public final TextView watchText;
    public final ShimmerButtonLayout shimmerButton;

    /**
     * root2 is the layout view stored as root; the View parameter named root only goes to the
     * superclass.
     */
    public BaseLiveBarBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout root2, LiveBarView liveBar, TextView priceText, TextView watchText, ShimmerButtonLayout shimmerButton) {
        super(bindingComponent, root, localFieldCount);
        this.root = root2;
        this.liveBar = liveBar;
        this.priceText = priceText;
        this.watchText = watchText;
        this.shimmerButton = shimmerButton;
    }
}
