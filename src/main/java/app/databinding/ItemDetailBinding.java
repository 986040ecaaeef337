package app.databinding;

import com.live.videochat.india.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.ShareDialog;

public abstract class ItemDetailBinding extends ViewDataBinding {
   // views other parts' screens reach by id (views helper 3)
   public android.widget.TextView belongToText;
   public android.view.View cancelButton;
   public android.view.View closeButton;
   public android.view.View confirmButton;
   public android.widget.TextView confirmHint;
   public android.widget.FrameLayout confirmLayout;
   public android.widget.TextView reportToText;
   public android.widget.TextView userIdText;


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
      this.belongToText = (android.widget.TextView) root.findViewById(R.id.belong_to_text);
      this.cancelButton = (android.view.View) root.findViewById(R.id.cancel_button);
      this.closeButton = (android.view.View) root.findViewById(R.id.close_button);
      this.confirmButton = (android.view.View) root.findViewById(R.id.confirm_button);
      this.confirmHint = (android.widget.TextView) root.findViewById(R.id.confirm_hint);
      this.confirmLayout = (android.widget.FrameLayout) root.findViewById(R.id.confirm_layout);
      this.reportToText = (android.widget.TextView) root.findViewById(R.id.report_to_text);
      this.userIdText = (android.widget.TextView) root.findViewById(R.id.user_id_text);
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
