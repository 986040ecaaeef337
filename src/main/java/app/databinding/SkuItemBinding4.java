/*
 * Abstract binding base for an item built from a flag view and four text views. A subclass passes
 * them in and this constructor stores them unchanged; the 0 sent to ViewDataBinding means no
 * observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.module.billing.SkuItemFlagView;

public abstract class SkuItemBinding4 extends ViewDataBinding {
   public final SkuItemFlagView flagView;
   public final TextView nameText;
   public final TextView priceText;
   public final TextView originalPriceText;
   public final TextView countText;

   public SkuItemBinding4(Object bindingComponent, View root, SkuItemFlagView flagView, TextView nameText, TextView priceText, TextView originalPriceText, TextView countText) {
      super(bindingComponent, root, 0);
      this.flagView = flagView;
      this.nameText = nameText;
      this.priceText = priceText;
      this.originalPriceText = originalPriceText;
      this.countText = countText;
   }
}
