/*
 * Abstract holder pairing one image view with one text view, both stored once by the constructor;
 * subclasses such as the count-down binding supply the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTitleBaseBinding extends ViewDataBinding {

  public final ImageView icon;

  public final TextView title;

  public IconTitleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon= icon;
    this.title= title;
  }

}
