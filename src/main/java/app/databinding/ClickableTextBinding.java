/*
 * Abstract base keeping the views of a layout with four text views and two plain views, plus a
 * click listener that a subclass sets through setClickListener. The constructor only stores the
 * views and tracks no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ClickableTextBinding extends ViewDataBinding {
    public View.OnClickListener clickListener;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View badgeView;

  @NonNull
  public final TextView footerText;

  public View.OnClickListener mClickListener;

  public ClickableTextBinding(Object _bindingComponent, @NonNull View _root,
      TextView titleText, TextView subtitleText, TextView actionText,
      View dividerView, View badgeView, TextView footerText) {
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
    this.dividerView = dividerView;
    this.badgeView = badgeView;
    this.footerText = footerText;
  }

  /**
   * The listener may be null, and storing and applying it is left to the implementation.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
