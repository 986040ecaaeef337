/*
 * Abstract binding base that exposes three TextViews, firstText to thirdText, in constructor
 * order; passing 0 to ViewDataBinding means no observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TripleCaptionBinding extends ViewDataBinding {

  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  public TripleCaptionBinding(Object bindingComponent, View root,
      TextView firstText, TextView secondText, TextView thirdText
  ) {
    super(bindingComponent, root, 0);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }
}
