/*
 * Abstract holder for a titled tag list: a title, a count text, a hint text and a flexbox
 * container. Each is kept in a final field, set once by the constructor, which a subclass calls
 * with views it has already looked up.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FlexboxBaseBinding extends ViewDataBinding {

  public final com.google.android.flexbox.FlexboxLayout flexbox;

  public final TextView countText;

  public final TextView hintText;

  public final TextView titleText;

  public FlexboxBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.flexbox.FlexboxLayout flexbox, TextView countText, TextView hintText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flexbox= flexbox;
    this.countText= countText;
    this.hintText= hintText;
    this.titleText= titleText;
  }

}
