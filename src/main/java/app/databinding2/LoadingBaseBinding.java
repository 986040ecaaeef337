/*
 * Holds the loading screen's fragment container, its progress bar and an included child binding.
 * When the child binding is present, the constructor sets the child's mContainingBinding to this
 * binding, linking the child back to its parent.
 */
package app.databinding2;


import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class LoadingBaseBinding extends ViewDataBinding {
  public final FrameLayout fragmentContainer;

  public final ProgressBar pbLoading;

  public final BindingViewModel includedBinding;

  public LoadingBaseBinding(Object bindingComponent, View root, int localFieldCount,
      FrameLayout fragmentContainer, ProgressBar pbLoading, BindingViewModel includedBinding) {
    super(bindingComponent, root, localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.pbLoading = pbLoading;
    this.includedBinding = includedBinding;
    if ( this.includedBinding != null) {
      this.includedBinding.mContainingBinding = this;
    }
  }
}
