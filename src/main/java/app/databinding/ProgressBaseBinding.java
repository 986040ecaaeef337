package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressBaseBinding extends ViewDataBinding {

  // views
  public final TextView tvProgress;

  public ProgressBaseBinding(Object bindingComponent, View root,
      TextView tvProgress) {
    // Zero local fields, so no observable data is ever registered.
    super(bindingComponent, root, 0);
    this.tvProgress = tvProgress;
  }
}
