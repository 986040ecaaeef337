/*
 * Abstract data-binding base for a row with a text field, send button, switch and divider, all
 * stored from constructor arguments.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.utility.SwitchButton;

public abstract class InputBinding extends ViewDataBinding {
  public final ConstraintLayout root;

  public final EditText input;

  public final ImageButton sendButton;

  public final SwitchButton toggle;

  public final View divider;

  public InputBinding(Object bindingComponent, View root, int localFieldCount,
      ConstraintLayout rootLayout, EditText input, ImageButton sendButton, SwitchButton toggle,
      View divider) {
    super(bindingComponent, root, localFieldCount);
    // The root field takes rootLayout, not the root View given to the base class, so the two can
    // be different objects.
    this.root = rootLayout;
    this.input = input;
    this.sendButton = sendButton;
    this.toggle = toggle;
    this.divider = divider;
  }
}
