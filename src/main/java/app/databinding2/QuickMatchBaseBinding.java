/*
 * Holds the ten views of the quick-match screen as final public fields, each assigned once from
 * the constructor and never replaced. QuickMatchBinding supplies them by casting slots of its
 * mapped array, so its argument order must match this signature.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.module.quickmatch.QuickMatchHeader;
import com.live.videochat.module.quickmatch.widgets.BasicButtonLayout;
import com.live.videochat.module.quickmatch.widgets.QuickMatchLayout;
import com.live.videochat.ui.widgets.EmptyView;
import com.live.videochat.ui.widgets.ShimmerFrameLayout;

public abstract class QuickMatchBaseBinding extends ViewDataBinding {

    public final ImageView bottomBackground;
    public final BasicButtonLayout matchButton;
    public final QuickMatchLayout contentLayout;
    public final View backgroundView;
    public final EmptyView emptyView;
    /**
     * A Space widget, so it only takes up layout room and draws nothing.
     */
    public final Space headSpace;
    public final QuickMatchHeader header;
    public final ImageView logoView;
    public final ShimmerFrameLayout shimmerLayout;
    public final TextView quickMatchText;


    /**
     * Custom widget types sit beside plain Android views; each is stored as passed, with no null
     * or type checks beyond the parameter types.
     */
    public QuickMatchBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView bottomBackground, BasicButtonLayout matchButton, QuickMatchLayout contentLayout, View backgroundView, EmptyView emptyView, Space headSpace, QuickMatchHeader header, ImageView logoView, ShimmerFrameLayout shimmerLayout, TextView quickMatchText) {
        super(bindingComponent, root, localFieldCount);
        this.bottomBackground = bottomBackground;
        this.matchButton = matchButton;
        this.contentLayout = contentLayout;
        this.backgroundView = backgroundView;
        this.emptyView = emptyView;
        this.headSpace = headSpace;
        this.header = header;
        this.logoView = logoView;
        this.shimmerLayout = shimmerLayout;
        this.quickMatchText = quickMatchText;
    }

}
