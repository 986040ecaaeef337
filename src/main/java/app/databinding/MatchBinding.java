/*
 * Abstract binding base holding a match icon, a shimmer button layout and a label, all supplied by
 * the subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.ShimmerButtonLayout;
import com.live.videochat.ui.widgets.match.MatchIconView;

public abstract class MatchBinding extends ViewDataBinding {
    public final TextView label;
    public final MatchIconView matchIcon;
    public final ShimmerButtonLayout shimmerLayout;

    public MatchBinding(Object component, View root,
            MatchIconView matchIcon,
            ShimmerButtonLayout shimmerLayout,
            TextView label) {
        // Zero observable local fields are registered, so no field change triggers a rebind
        // through the base.
        super(component, root, 0);
        this.matchIcon = matchIcon;
        this.shimmerLayout = shimmerLayout;
        this.label = label;
    }
}
