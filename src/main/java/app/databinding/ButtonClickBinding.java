/*
 * Abstract holder for a layout with two buttons, an image, a constraint container and a text view,
 * plus a public click listener slot that concrete subclasses fill through setClickListener. The
 * constructor only stores the views it is handed and binds nothing itself.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonClickBinding extends ViewDataBinding {
  public View.OnClickListener clickListener;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView textView;

  public ButtonClickBinding(Object _bindingComponent, View _root,
      Button button, ImageView imageView, Button secondButton, ConstraintLayout container,
      TextView textView) {
    // Zero tells the data binding base class that this layout observes no fields, so no change
    // listeners are registered.
    super(_bindingComponent, _root, 0);
    this.button = button;
    this.imageView = imageView;
    this.secondButton = secondButton;
    this.container = container;
    this.textView = textView;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
