package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The 1 given to super reserves one slot for an observed field.
 */
public abstract class SingleViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageOverlay overlay;

  public SingleViewBinding(Object _bindingComponent, View _root,
      ImageOverlay overlay) {
    super(_bindingComponent, _root, 1);
    this.overlay = overlay;
  }
}
