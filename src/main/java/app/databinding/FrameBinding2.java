/*
 * Abstract binding that holds one FrameLayout. It passes 0 to ViewDataBinding as its count of
 * observed local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding2 extends ViewDataBinding {
  public final FrameLayout container;

  public FrameBinding2(Object rank, View root, FrameLayout container) {
    super(rank, root, 0);
    this.container = container;
  }
}
