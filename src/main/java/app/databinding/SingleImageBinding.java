/*
 * Holds a single image view and has no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleImageBinding extends ViewDataBinding {

  // views
  public final ImageView imageView;

  public SingleImageBinding(Object bindingComponent, View root, ImageView imageView) {
    super(bindingComponent, root, 0
      );
    this.imageView = imageView;
  }
}
