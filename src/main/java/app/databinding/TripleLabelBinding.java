/*
 * Abstract binding base that exposes three TextViews, firstLabel to thirdLabel, in constructor
 * order; passing 0 to ViewDataBinding means no observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TripleLabelBinding extends ViewDataBinding {

  public final TextView firstLabel;

  public final TextView secondLabel;

  public final TextView thirdLabel;

  public TripleLabelBinding(Object bindingComponent, View root,
      TextView firstLabel, TextView secondLabel, TextView thirdLabel
  ) {
    super(bindingComponent, root, 0);
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
  }
}
