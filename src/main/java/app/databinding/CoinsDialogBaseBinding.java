/*
 * Holds public references to the ten views of a coin-purchase dialog layout, each fixed once at
 * construction so callers reach them without id lookups. A concrete subclass finds every view and
 * passes it in; this class does no lookup itself and registers zero observable local fields with
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CoinsDialogBaseBinding extends ViewDataBinding {

  // views
  public final FrameLayout flContent;
  public final ImageView ivClose;
  public final LinearLayout layoutBuy;
  public final FrameLayout layoutSave;
  public final TextView tvAdd;
  public final TextView tvCoins;
  public final TextView tvMinute;
  public final TextView tvPrice;
  public final TextView tvSave;
  public final TextView tvSecond;

  /**
   * A subclass must pass views in this exact parameter order; the six TextViews share a type, so a
   * wrong order compiles and silently swaps them.
   */
  public CoinsDialogBaseBinding(Object bindingComponent, View root, FrameLayout flContent,
      ImageView ivClose, LinearLayout layoutBuy, FrameLayout layoutSave,
      TextView tvAdd, TextView tvCoins, TextView tvMinute,
      TextView tvPrice, TextView tvSave, TextView tvSecond) {
    super(bindingComponent, root, 0);
    this.flContent = flContent;
    this.ivClose = ivClose;
    this.layoutBuy = layoutBuy;
    this.layoutSave = layoutSave;
    this.tvAdd = tvAdd;
    this.tvCoins = tvCoins;
    this.tvMinute = tvMinute;
    this.tvPrice = tvPrice;
    this.tvSave = tvSave;
    this.tvSecond = tvSecond;
  }
}
