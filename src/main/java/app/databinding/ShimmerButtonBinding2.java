/*
 * Abstract base for a shimmer button binding that stores nine views from a subclass: a frame, an
 * image, left and right layouts, the shimmer button, two dividers and two text views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.ShimmerButtonLayout;

public abstract class ShimmerButtonBinding2 extends ViewDataBinding {
    /**
     * Not set by this constructor, so it stays null unless assigned elsewhere.
     */
    public FrameLayout rootLayout;

    public final View dividerBottom;
    public final View dividerTop;
    public final FrameLayout frame;
    public final ImageView image;
    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;
    public final ShimmerButtonLayout shimmerButton;
    public final TextView subtitleText;
    public final TextView titleText;

  /**
   * Arguments follow this order, not the field declaration order, so a subclass must match it view
   * by view.
   */
  public ShimmerButtonBinding2(Object bindingComponent, View root, FrameLayout frame, ImageView image, LinearLayout leftLayout, LinearLayout rightLayout, ShimmerButtonLayout shimmerButton, View dividerTop, View dividerBottom, TextView titleText, TextView subtitleText) {
    super(bindingComponent, root, 0);
    this.frame = frame;
    this.image = image;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.shimmerButton = shimmerButton;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
