/*
 * Holds a divider view and a caption TextView as final fields assigned once in the constructor; no
 * variables or setters are declared.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewTextBaseBinding extends ViewDataBinding {
  public final View divider;

  public final TextView captionText;

  public ViewTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView captionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.captionText = captionText;
  }
}
