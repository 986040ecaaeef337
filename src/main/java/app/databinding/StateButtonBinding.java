/*
 * Abstract binding base that exposes an icon, title and subtitle text views and a
 * StateAnimatorButton; passing 0 to ViewDataBinding means it tracks no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.statelistanimator.StateAnimatorButton;

public abstract class StateButtonBinding extends ViewDataBinding {

  public final ImageView iconView;

  public final TextView titleText;
  public final TextView subtitleText;
  public final StateAnimatorButton actionButton;

  public StateButtonBinding(Object bindingComponent, View root,
      ImageView iconView, TextView titleText, TextView subtitleText, StateAnimatorButton actionButton
  ) {
    super(bindingComponent, root, 0);
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
  }
}
