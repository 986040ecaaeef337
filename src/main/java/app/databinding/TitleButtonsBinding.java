/*
 * Abstract binding for a title bar with left and right animated buttons in a container. It also
 * holds title and subtitle strings, which subclasses set through the abstract setters and apply
 * when binding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.statelistanimator.StateAnimatorButton;

public abstract class TitleButtonsBinding extends ViewDataBinding {
  public final StateAnimatorButton leftButton;

  public final StateAnimatorButton rightButton;

  public final LinearLayout buttonContainer;

  public String title;

  public String subtitle;

  public TitleButtonsBinding(Object _bindingComponent, View _root,
      StateAnimatorButton leftButton, StateAnimatorButton rightButton,
      LinearLayout buttonContainer) {
    // The zero tells ViewDataBinding that no observable local fields are tracked.
    super(_bindingComponent, _root, 0);
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.buttonContainer = buttonContainer;
  }

  public abstract void setTitle(String title);

  public abstract void setSubtitle(String subtitle);
}
