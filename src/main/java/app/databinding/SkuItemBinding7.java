/*
 * Abstract holder for an item row's views plus the SkuItem it shows, which a subclass sets through
 * setSkuItem.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.module.billing.model.SkuItem;
import com.live.videochat.module.billing.SkuItemFlagView;

public abstract class SkuItemBinding7 extends ViewDataBinding {


    public final SkuItemFlagView flagView;
    public final ImageView iconImage;
    public final TextView priceText;
    
    public final TextView subtitleText;
    public final TextView titleText;
    public SkuItem skuItem;

    /**
     * Parameters map by name, not position: view goes to flagView, title, subtitle and price to
     * their texts, icon to iconImage and tag to badgeText.
     */
    public SkuItemBinding7(Object bindingComponent, View root, SkuItemFlagView view, TextView title, TextView subtitle, TextView price, ImageView icon, TextView tag) {
        super(bindingComponent, root, 0);
        this.flagView = view;
        this.titleText = title;
        this.subtitleText = subtitle;
        this.priceText = price;
        this.iconImage = icon;
        this.badgeText = tag;
    }

    public abstract void   setSkuItem(SkuItem item);

    /**
     * Declared after the constructor, but as a final instance field it is still assigned exactly
     * once there.
     */
    public final TextView badgeText;
}
