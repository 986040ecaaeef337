/*
 * Holds a match screen's icon view, shimmer button layout and status text, stored once by the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.ShimmerButtonLayout;
import com.live.videochat.ui.widgets.match.MatchIconView;

public abstract class MatchingBinding extends ViewDataBinding {
    public final MatchIconView iconView;
    public final ShimmerButtonLayout shimmerLayout;
    public final TextView statusText;

    public MatchingBinding(Object _bindingComponent, View _root, MatchIconView iconView2, ShimmerButtonLayout shimmerLayout2, TextView statusText2) {
        // The zero tells the base class that no observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.iconView = iconView2;
        this.shimmerLayout = shimmerLayout2;
        this.statusText = statusText2;
    }
}
