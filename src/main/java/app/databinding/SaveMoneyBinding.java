/*
 * Abstract binding base that keeps a SaveMoneyView together with a title TextView and a price
 * TextView, all supplied by its constructor. It has no variables or binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.module.billing.vip.SaveMoneyView;

public abstract class SaveMoneyBinding extends ViewDataBinding {

  public SaveMoneyBinding(Object tag, View root, SaveMoneyView saveMoneyView, TextView titleText,
      TextView priceText) {
    // Passes 0 observable local fields to the superclass.
    super(tag,root,0);
    this.saveMoneyView = saveMoneyView;
    this.titleText = titleText;
    this.priceText = priceText;
  }

  @NonNull
  public final SaveMoneyView saveMoneyView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView priceText;

}
