/*
 * Abstract data-binding base that keeps two spacers, an image, a linear layout and a HollowLayout
 * as final fields, set once in the constructor after the base ViewDataBinding is set up with the
 * root and local field count.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.HollowLayout;

public abstract class HollowBinding extends ViewDataBinding {
  public final Space spaceTop;

  public final Space spaceBottom;

  public final ImageView image;

  public final LinearLayout layout;

  public final HollowLayout hollowView;

  public HollowBinding(Object bindingComponent, View root, int localFieldCount, Space spaceTop,
      Space spaceBottom, ImageView image, LinearLayout layout, HollowLayout hollowView) {
    super(bindingComponent, root, localFieldCount);
    this.spaceTop = spaceTop;
    this.spaceBottom = spaceBottom;
    this.image = image;
    this.layout = layout;
    this.hollowView = hollowView;
  }
}
