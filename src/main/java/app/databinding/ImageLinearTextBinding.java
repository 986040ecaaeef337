/*
 * Abstract holder for an image, a linear layout and a text view; the constructor only stores the
 * views, and subclasses such as PopupDialogBinding pass in the views they mapped.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageLinearTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView;

  public ImageLinearTextBinding(Object _bindingComponent, View _root,
      ImageView imageView, LinearLayout linearLayout, TextView textView) {
    // No observed fields.
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.textView = textView;
  }
}
