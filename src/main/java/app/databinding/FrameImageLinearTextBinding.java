/*
 * Abstract holder for a frame, an image, a linear layout and two text views passed in by a
 * subclass. The public rootLayout field is not set by this constructor and starts null; zero
 * observed fields are registered.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameImageLinearTextBinding extends ViewDataBinding {
    public FrameLayout rootLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  public FrameImageLinearTextBinding(Object _bindingComponent, View _root,
      FrameLayout frameLayout, ImageView imageView, LinearLayout linearLayout, TextView firstText,
      TextView secondText) {
    super(_bindingComponent, _root, 0);
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.firstText = firstText;
    this.secondText = secondText;
  }
}
