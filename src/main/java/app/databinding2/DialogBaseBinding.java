/*
 * Defines a dialog binding with title, subtitle and footer text views, a content container and an
 * included button layout. The three CharSequence fields hold the latest text passed to the
 * abstract setters, and a subclass applies that text to the matching views when it rebinds.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogBaseBinding extends ViewDataBinding {
  public final AbstractCouponActionBinding buttonsBinding;

  public final LinearLayout contentLayout;

  public final TextView footerView;

  public final TextView subtitleView;

  public final TextView titleView;

  /**
   * These hold the latest values given to setSubtitle, setFooter and setTitle; the views change
   * only when the subclass executes its bindings.
   */
  public CharSequence subtitleText;

  public CharSequence footerText;

  public CharSequence titleText;

  public DialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AbstractCouponActionBinding buttonsBinding, LinearLayout contentLayout, TextView footerView,
      TextView subtitleView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsBinding = buttonsBinding;
    // the included button layout reports its changes to this binding
    if (buttonsBinding != null) {
      buttonsBinding.mContainingBinding = this;
    }
    this.contentLayout = contentLayout;
    this.footerView = footerView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  public abstract void setSubtitle(CharSequence subtitle);

  public abstract void setFooter(CharSequence footer);

  public abstract void setTitle(CharSequence title);
}
