/*
 * Abstract holder for a dialog's title, body, yes and no TextViews. The constructor takes them in
 * the order body, no, title, yes, which differs from the field order, so a subclass must follow
 * the parameter list rather than the field list.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class QuadTextBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView noText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView yesText;

  public QuadTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bodyText, TextView noText, TextView titleText, TextView yesText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyText = bodyText;
    this.noText = noText;
    this.titleText = titleText;
    this.yesText = yesText;
  }
}
