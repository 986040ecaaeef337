package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextOnlyBinding extends ViewDataBinding {

  public TextOnlyBinding(Object tag, View root, TextView label) {
    // The 0 is the count of observable fields, so none are tracked.
    super(tag,root,0);
    this.label = label;
  }

  @NonNull
  public final TextView label;

}
