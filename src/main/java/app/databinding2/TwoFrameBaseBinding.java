/*
 * Abstract holder for two FrameLayouts, fragmentConnect and fragmentContainer, taken in that
 * order. FragmentConnectBinding fills them from its fragment_connect and fragment_container slots
 * after the constructor hands root to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class TwoFrameBaseBinding extends ViewDataBinding {
  public final FrameLayout fragmentConnect;
  public final FrameLayout fragmentContainer;
  public TwoFrameBaseBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout fragmentConnect,
      FrameLayout fragmentContainer) {
    super(bindingComponent, root, localFieldCount);
    this.fragmentConnect = fragmentConnect;
    this.fragmentContainer = fragmentContainer;
  }
}
