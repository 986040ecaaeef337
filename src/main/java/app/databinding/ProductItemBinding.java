/*
 * Holds the views of a product item: an animated button, a container, an icon, title and subtitle
 * text, and a footer with price, count and badge text. A concrete subclass passes all of these in.
 * The constructor also looks up cardView by id.
 */
package app.databinding;

import com.live.videochat.india.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.statelistanimator.StateAnimatorButton;

public abstract class ProductItemBinding extends ViewDataBinding {
   // views other parts' screens reach by id
   public View cardView;


   public final StateAnimatorButton animatedButton;
   public final LinearLayout container;
   public final ImageView icon;
   public final TextView titleText;
   public final TextView subtitleText;
   public final LinearLayout footer;
   public final TextView priceText;
   public final TextView countText;
   public final TextView badgeText;


   public ProductItemBinding(Object component, View root, StateAnimatorButton animatedButton, LinearLayout container, ImageView icon, TextView titleText, TextView subtitleText, LinearLayout footer, TextView priceText, TextView countText, TextView badgeText) {
      super(component, root, 0);
      // findViewById returns null when the layout has no card_view, so cardView may be null;
      // unlike the other fields it is not final.
      this.cardView = root.findViewById(R.id.card_view);
      this.animatedButton = animatedButton;
      this.container = container;
      this.icon = icon;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.footer = footer;
      this.priceText = priceText;
      this.countText = countText;
      this.badgeText = badgeText;
   }
}
