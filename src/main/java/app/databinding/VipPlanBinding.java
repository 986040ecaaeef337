/*
 * Abstract holder for a VIP plan layout's views: two buttons, two plan layouts, a card and three
 * text views. The constructor only stores them and registers no observed fields; which layout view
 * lands in which field is decided by the subclass's slot mapping, as in VipPlanDialogBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class VipPlanBinding extends ViewDataBinding {
  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final ConstraintLayout planALayout;

  @NonNull
  public final ConstraintLayout planBLayout;

  @NonNull
  public final CardView cardView;

  /**
   * Receives whatever text view the subclass passes; VipPlanDialogBinding passes the view with id
   * tv_ask.
   */
  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView askView;

  @NonNull
  public final TextView contentView;

  public VipPlanBinding(Object _bindingComponent, View _root,
      Button firstButton, Button secondButton, ConstraintLayout planALayout,
      ConstraintLayout planBLayout, CardView cardView, TextView messageView, TextView askView,
      TextView contentView) {
    super(_bindingComponent, _root, 0);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.planALayout = planALayout;
    this.planBLayout = planBLayout;
    this.cardView = cardView;
    this.messageView = messageView;
    this.askView = askView;
    this.contentView = contentView;
  }
}
