/*
 * Holds a nested progress-layout binding and a shadow view. The 1 passed to ViewDataBinding
 * reserves one observable local field, which ProgressOverlayBinding2 handles as local field 0.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressBindingBase extends ViewDataBinding {
  public ProgressBindingBase(@Nullable Object bindingComponent, @NonNull View root, LayoutBillingProgressBinding progress,
      View shadow) {
    super(bindingComponent, root, 1);
    this.progress = progress;
    this.shadow = shadow;
  }
  @NonNull
  public final LayoutBillingProgressBinding progress;
  @NonNull
  public final View shadow;
}
