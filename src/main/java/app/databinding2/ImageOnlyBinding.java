/*
 * Abstract data-binding base with one ImageView field, filled by subclasses through the
 * constructor after base setup.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageOnlyBinding extends ViewDataBinding {
  public final ImageView image;

  public ImageOnlyBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView image) {
    super(bindingComponent, root, localFieldCount);
    this.image = image;
  }
}
