/*
 * Holds the views of a layout with two buttons, a RecyclerView and a title text, for a generated
 * subclass to bind. The constructor only stores the four views it is given, so the other public
 * fields start null until something sets them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ButtonListBinding extends ViewDataBinding {
    public TextView btnFirst;
    public TextView btnSecond;


  public View.OnClickListener clickListener;

  public final Button firstButton;

  public final Button secondButton;

  public final RecyclerView recyclerView;

  public final TextView titleView;

  public ButtonListBinding(Object _bindingComponent, View _root,
      Button firstButton, Button secondButton, RecyclerView recyclerView, TextView titleView) {
    // The 0 is the local field count, so this binding watches no observable fields.
    super(_bindingComponent, _root, 0);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }
}
