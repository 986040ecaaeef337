/*
 * Abstract base for a layout that nests another binding as its header, alongside a container and
 * three text views. Subclasses supply setters for three CharSequence values, and each value may be
 * null.
 */
package app.databinding;

import app.databinding2.AbstractCouponActionBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class LabeledTextBinding extends ViewDataBinding {

    public CharSequence secondaryText;
    public CharSequence primaryText;
    public CharSequence tertiaryText;

  /**
   * This is a nested binding, not a view, and its own views are reached through it.
   */
  @NonNull
  public final AbstractCouponActionBinding header;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerText;

  public CharSequence mPrimaryText;

  public CharSequence mSecondaryText;

  public CharSequence mTertiaryText;

  public LabeledTextBinding(Object _bindingComponent, @NonNull View _root,
      AbstractCouponActionBinding header, LinearLayout container, TextView titleText,
      TextView subtitleText, TextView footerText) {
    // Passes 1 rather than 0, which reserves one observable field slot; a subclass reports changes
    // for that slot through onFieldChange.
    super(_bindingComponent, _root, 1);
    this.header = header;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  public abstract void setPrimaryText(@Nullable CharSequence primaryText);

  public abstract void setSecondaryText(@Nullable CharSequence secondaryText);

  public abstract void setTertiaryText(@Nullable CharSequence tertiaryText);
}
