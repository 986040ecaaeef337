/*
 * Abstract base that stores two text views passed in by a subclass constructor and registers no
 * observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding2 extends ViewDataBinding {
    public final TextView firstText;
    public final TextView secondText;

  public TwoTextBinding2(Object bindingComponent, View root, TextView firstText, TextView secondText) {
    super(bindingComponent, root, 0);
    this.firstText = firstText;
    this.secondText = secondText;
  }
}
