/*
 * Abstract holder for five TextViews of a price card (title, secondary, button, description and
 * price text), each set once by the concrete subclass and never reassigned.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PriceCardBaseBinding extends ViewDataBinding {

  // views
  public final TextView titleText;
  public final TextView secondaryText;
  public final TextView buttonText;
  public final TextView descText;
  public final TextView priceText;

  /**
   * Passes 0, so no observable local fields are registered with ViewDataBinding.
   */
  public PriceCardBaseBinding(Object bindingComponent, View root,
      TextView titleText, TextView secondaryText,
      TextView buttonText, TextView descText,
      TextView priceText) {
    super(bindingComponent, root, 0);
    this.titleText = titleText;
    this.secondaryText = secondaryText;
    this.buttonText = buttonText;
    this.descText = descText;
    this.priceText = priceText;
  }
}
