/*
 * Holds an image view and two text views, and has no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextsBinding2 extends ViewDataBinding {

  // views
  public final TextView firstTextView;
  public final ImageView imageView;
  public final TextView secondTextView;

  /**
   * The image comes first among the parameters but second in field order. The 0 means no
   * observable local fields are tracked.
   */
  public ImageTextsBinding2(Object bindingComponent, View root, ImageView imageView, TextView firstTextView, TextView secondTextView) {
    super(bindingComponent, root, 0
      );
    this.firstTextView = firstTextView;
    this.imageView = imageView;
    this.secondTextView = secondTextView;
  }
}
