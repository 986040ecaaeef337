/*
 * Holds a LinearLayout root with a left and a right text view for a generated subclass to bind;
 * the constructor only stores them and watches no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LinearTextBinding extends ViewDataBinding {

  public final LinearLayout rootLayout;

  public final TextView leftView;

  public final TextView rightView;

  public LinearTextBinding(Object _bindingComponent, View _root,
      LinearLayout rootLayout, TextView leftView, TextView rightView) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.leftView = leftView;
    this.rightView = rightView;
  }

}
