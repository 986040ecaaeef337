/*
 * Abstract binding for a quick-match screen. It holds eight views: a button layout, a match
 * layout, a divider, an empty view, a spacer, a header, a shimmer layout and a status text.
 */
package app.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.module.quickmatch.QuickMatchHeader;
import com.live.videochat.module.quickmatch.widgets.BasicButtonLayout;
import com.live.videochat.module.quickmatch.widgets.QuickMatchLayout;
import com.live.videochat.ui.widgets.EmptyView;
import com.live.videochat.ui.widgets.ShimmerFrameLayout;

public abstract class QuickMatchBinding extends ViewDataBinding {
  public final BasicButtonLayout buttonLayout;

  public final QuickMatchLayout matchLayout;

  public final View divider;

  public final EmptyView emptyView;

  public final Space spacer;

  public final QuickMatchHeader header;

  public final ShimmerFrameLayout shimmerLayout;

  public final TextView statusText;

  /**
   * The class is abstract, so a subclass maps these views from the inflated layout and passes them
   * in. This class only stores them.
   */
  public QuickMatchBinding(Object rank, View root,
      BasicButtonLayout buttonLayout,
      QuickMatchLayout matchLayout,
      View divider,
      EmptyView emptyView,
      Space spacer,
      QuickMatchHeader header,
      ShimmerFrameLayout shimmerLayout,
      TextView statusText) {
    // Passing 0 declares no observable local fields, so there is nothing for the base class to
    // watch.
    super(rank, root, 0);
    this.buttonLayout = buttonLayout;
    this.matchLayout = matchLayout;
    this.divider = divider;
    this.emptyView = emptyView;
    this.spacer = spacer;
    this.header = header;
    this.shimmerLayout = shimmerLayout;
    this.statusText = statusText;
  }
}
