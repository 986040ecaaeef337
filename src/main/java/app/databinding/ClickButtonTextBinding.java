/*
 * Abstract binding base that keeps a Button and a label TextView given to its constructor. It also
 * has a public click-listener field, which subclasses apply through setClickHandler.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ClickButtonTextBinding extends ViewDataBinding {

  public View.OnClickListener clickHandler;

  public ClickButtonTextBinding(Object tag, View root, Button button, TextView label) {
    // The 0 is the local field count, so no observable fields are tracked.
    super(tag,root,0);
    this.button = button;
    this.label = label;
  }

  @NonNull
  public final Button button;

  @NonNull
  public final TextView label;

  public abstract void setClickHandler(View.OnClickListener handler);

}
