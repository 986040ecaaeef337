/*
 * Holds a title TextView and a subtitle TextView as final fields, set once in the constructor
 * after the ViewDataBinding base is initialized; no variables or binding logic are declared.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBaseBinding extends ViewDataBinding {
  public final TextView titleText;

  public final TextView subtitleText;

  public TwoTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
