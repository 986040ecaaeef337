/*
 * Abstract base that keeps the ten views of a card layout in final fields for a subclass to fill:
 * a CardView, two images, a linear container and six text views. It tracks no observable fields
 * and declares no setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardLayoutBinding extends ViewDataBinding {
  public final CardView cardView;
  public final ImageView iconView;
  public final ImageView badgeView;
  public final LinearLayout container;
  public final TextView titleText;
  public final TextView subtitleText;
  public final TextView priceText;
  public final TextView dateText;
  public final TextView statusText;
  public final TextView actionText;

  /**
   * The six TextView parameters share one type, so only their order decides which view lands in
   * which field.
   */
  public CardLayoutBinding(Object _bindingComponent, View _root,
      CardView cardView, ImageView iconView, ImageView badgeView, LinearLayout container,
      TextView titleText, TextView subtitleText, TextView priceText, TextView dateText,
      TextView statusText, TextView actionText) {
    super(_bindingComponent, _root, 0);
    this.cardView = cardView;
    this.iconView = iconView;
    this.badgeView = badgeView;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.actionText = actionText;
  }
}
