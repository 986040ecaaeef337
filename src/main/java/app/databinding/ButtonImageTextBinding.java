/*
 * Abstract holder for a layout with one button, one image and two text views; the constructor
 * keeps the views passed in, and subclasses supply all binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonImageTextBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  public ButtonImageTextBinding(Object _bindingComponent, View _root,
      Button button, ImageView imageView, TextView firstText, TextView secondText) {
    // No observed fields, so the base class tracks none.
    super(_bindingComponent, _root, 0);
    this.button = button;
    this.imageView = imageView;
    this.firstText = firstText;
    this.secondText = secondText;
  }
}
