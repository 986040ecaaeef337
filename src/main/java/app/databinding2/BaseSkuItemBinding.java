/*
 * Abstract binding base for a SKU item row. It stores seven views that a subclass passes in: the
 * flag view, the lifetime, title, price and period text views, a price shadow image and a shimmer
 * frame. It also holds the SkuItem, which subclasses write through setSkuItem. The constructor
 * hands the component, root and local field count to ViewDataBinding before it looks up the
 * subscribe button by id under the root.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.module.bi.SkuItem;
import com.live.videochat.module.billing.SkuItemFlagView;
import com.live.videochat.india.R;

public abstract class BaseSkuItemBinding extends ViewDataBinding {
    // views other parts' screens reach by id
    public final View subscribeButton;
    public final SkuItemFlagView itemFlag;
    public final TextView lifetimeText;
    public final TextView titleText;
    public final TextView priceText;
    public final ImageView priceShadow;
    public final FrameLayout shimmerLayout;
    public final TextView periodText;
    public SkuItem skuItem;

    public BaseSkuItemBinding(Object component, View root, int localFieldCount,
        SkuItemFlagView itemFlag, TextView lifetimeText, TextView titleText, TextView priceText, ImageView priceShadow, FrameLayout shimmerLayout, TextView periodText) {
        super(component, root, localFieldCount);
        // findViewById returns null when no view with this id is under root. Because the field is
        // final, that result stays for the binding's whole life.
        this.subscribeButton = root.findViewById(R.id.subscribe_button);
        this.itemFlag = itemFlag;
        this.lifetimeText = lifetimeText;
        this.titleText = titleText;
        this.priceText = priceText;
        this.priceShadow = priceShadow;
        this.shimmerLayout = shimmerLayout;
        this.periodText = periodText;
    }

    public abstract void setSkuItem(SkuItem skuItem);
}
