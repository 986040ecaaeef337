/*
 * Abstract binding for a layout with two text views inside top and bottom ConstraintLayouts. It
 * stores the four views a subclass passes in, looks up the overlay view once from the root, and
 * leaves setClickListener to the subclass.
 */
package app.databinding;

import com.live.videochat.india.R;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ClickableTwoTextBinding extends ViewDataBinding {
   // views other parts' screens reach by id
   public View overlay;

    public View firstAction;
    public View secondAction;

    public View.OnClickListener clickListener;

  public final ConstraintLayout bottomLayout;

  public final TextView leftText;

  public final TextView rightText;

  public final ConstraintLayout topLayout;

  public View.OnClickListener mClickListener;

  public ClickableTwoTextBinding(Object _bindingComponent, View _root,
      TextView leftText, TextView rightText, ConstraintLayout topLayout,
      ConstraintLayout bottomLayout) {
    // Zero observable local fields; overlay is null when the root holds no view with that id.
    super(_bindingComponent, _root, 0);
      this.overlay = _root.findViewById(R.id.overlay);
    this.leftText = leftText;
    this.rightText = rightText;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);
}
