/*
 * Abstract base for a purchase button layout. It holds the purchase button, a coins icon, a coins
 * text and a select text, and hands the component, root and local field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.statelistanimator.StateAnimatorButton;

public abstract class PurchaseButtonBinding extends ViewDataBinding {

  @NonNull
  public final StateAnimatorButton purchaseButton;

  @NonNull
  public final ImageView coinsIcon;

  @NonNull
  public final TextView coinsText;

  @NonNull
  public final TextView selectText;

  /**
   * Subclasses must pass the views in this exact order. CoinPurchaseBinding relies on it when
   * casting its bindings slots.
   */
  public PurchaseButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StateAnimatorButton purchaseButton, ImageView coinsIcon, TextView coinsText,
      TextView selectText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.purchaseButton = purchaseButton;
    this.coinsIcon = coinsIcon;
    this.coinsText = coinsText;
    this.selectText = selectText;
  }
}
