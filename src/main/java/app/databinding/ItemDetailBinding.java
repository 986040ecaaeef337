/*
 * Holds the views of an item detail layout. Eight title, price, count and discount views are
 * passed in by a concrete subclass and stored in final fields. Eight more views are looked up by
 * id from the root inside the constructor and kept in non-final fields.
 */
package app.databinding;

import com.live.videochat.india.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.ShareDialog;
import android.widget.FrameLayout;

public abstract class ItemDetailBinding extends ViewDataBinding {
   // views other parts' screens reach by id
   public TextView belongToText;
   public View cancelButton;
   public View closeButton;
   public View confirmButton;
   public TextView confirmHint;
   public FrameLayout confirmLayout;
   public TextView reportToText;
   public TextView userIdText;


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
      super(component, root, 0);
      // findViewById returns null when the layout lacks an id, so any of these eight fields may be
      // null and callers must check. The casts accept null, but a view that has the id and a
      // different type throws ClassCastException here.
      this.belongToText = (TextView) root.findViewById(R.id.belong_to_text);
      this.cancelButton = root.findViewById(R.id.cancel_button);
      this.closeButton = root.findViewById(R.id.close_button);
      this.confirmButton = root.findViewById(R.id.confirm_button);
      this.confirmHint = (TextView) root.findViewById(R.id.confirm_hint);
      this.confirmLayout = (FrameLayout) root.findViewById(R.id.confirm_layout);
      this.reportToText = (TextView) root.findViewById(R.id.report_to_text);
      this.userIdText = (TextView) root.findViewById(R.id.user_id_text);
      // The passed-in views are stored exactly as given, and unlike the looked-up views they
      // cannot be reassigned.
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
