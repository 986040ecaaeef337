/*
 * Holds a match layout's views for a binding subclass: MatchIconView, icon, root layout, shimmer
 * button and label. The constructor forwards component, root and field count to ViewDataBinding
 * and stores each view exactly as passed.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.ShimmerButtonLayout;
import com.live.videochat.ui.widgets.match.MatchIconView;

public abstract class BaseMatchBinding extends ViewDataBinding {

    public final MatchIconView matchIcon;
    public final ImageView icon;
    public final ConstraintLayout root;
    public final ShimmerButtonLayout shimmerButton;
    public final TextView label;

    /**
     * root2 becomes the root field; the root parameter is only handed to ViewDataBinding.
     */
    public BaseMatchBinding(Object bindingComponent, View root, int localFieldCount, MatchIconView matchIcon, ImageView icon, ConstraintLayout root2, ShimmerButtonLayout shimmerButton, TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.matchIcon = matchIcon;
        this.icon = icon;
        this.root = root2;
        this.shimmerButton = shimmerButton;
        this.label = label;
    }
}
