/*
 * Declares a binding around a StateAnimatorButton, a LinearLayout and a label, with abstract
 * setters for a title string and a subtitle string that a subclass implements.
 */
package app.databinding2;

import com.live.videochat.india.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.statelistanimator.StateAnimatorButton;
import android.widget.FrameLayout;

public abstract class StateButtonBaseBinding extends ViewDataBinding {
   // views other parts' screens reach by id
   public View btnConfirm;
   public TextView tvContent;

    public FrameLayout rootLayout;

    public TextView subtitleButton;
    public StateAnimatorButton titleButton;

    public String title;
    public String subtitle;

  /**
   * These three come from the subclass's mapped bindings and stay fixed for the binding's
   * lifetime.
   */
  public final StateAnimatorButton actionButton;

  public final LinearLayout buttonContainer;

  public final TextView labelText;

  public StateButtonBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StateAnimatorButton actionButton, LinearLayout buttonContainer, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is looked up by id once during construction; the field is null when the layout
    // lacks that id.
    this.btnConfirm = _root.findViewById(R.id.btn_confirm);
    this.tvContent = (TextView) _root.findViewById(R.id.tv_content);
    this.actionButton = actionButton;
    this.buttonContainer = buttonContainer;
    this.labelText = labelText;
  }

    public abstract void setSubtitle(String subtitle);

    public abstract void setTitle(String title);
}
