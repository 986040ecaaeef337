/*
 * Holds typed references to the views of a SKU row (a flag view, an icon and three text views);
 * the constructor stores each argument unchanged, so subclasses must pass the TextViews in title,
 * subtitle, price order.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.module.billing.SkuItemFlagView;

public abstract class SkuItemBinding extends ViewDataBinding {

    public final SkuItemFlagView flagView;

    public final ImageView iconImage;

    public final TextView priceText;

    public final TextView subtitleText;

    public final TextView titleText;

    public SkuItemBinding(Object bindingComponent, View root, int localFieldCount, SkuItemFlagView flagView, ImageView iconImage, TextView titleText, TextView subtitleText, TextView priceText) {
        super(bindingComponent, root, localFieldCount);
        this.flagView = flagView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
    }
}
