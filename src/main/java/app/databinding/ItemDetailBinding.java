package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.ShareDialog;

public abstract class ItemDetailBinding extends ViewDataBinding {

   /**
    * This is the only mutable field. It starts null and is not set by this constructor.
    */
   public ShareDialog.ShareListener listener;
   public final TextView titleText;
   public final TextView subtitleText;
   public final TextView detailText;
   public final LinearLayout footer;
   public final TextView priceText;
   public final TextView countText;
   public final TextView originalPriceText;
   public final TextView discountText;


   public ItemDetailBinding(Object component, View root, TextView titleText, TextView subtitleText, TextView detailText, LinearLayout footer, TextView priceText, TextView countText, TextView originalPriceText, TextView discountText) {
      // A local field count of 0 means no observable fields. The eight views are fixed at
      // construction.
      super(component, root, 0);
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.detailText = detailText;
      this.footer = footer;
      this.priceText = priceText;
      this.countText = countText;
      this.originalPriceText = originalPriceText;
      this.discountText = discountText;
   }
}
