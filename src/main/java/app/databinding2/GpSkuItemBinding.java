/*
 * Holds typed references to the views of a billing SKU row (a flag view, an icon and three text
 * views) plus a gpInfo slot; the constructor passes the root and binding component to
 * ViewDataBinding unchanged.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.billing.SkuItemFlagView;

public abstract class GpSkuItemBinding extends ViewDataBinding {

    public final SkuItemFlagView flagView;

    public final ImageView iconImage;

    /**
     * Not final and not set by the constructor, so it stays null until something assigns it.
     */
    public VCProto.GPInfo gpInfo;

    public final TextView priceText;

    public final TextView subtitleText;

    public final TextView titleText;

    public GpSkuItemBinding(Object bindingComponent, View root, int localFieldCount, SkuItemFlagView flagView, ImageView iconImage, TextView titleText, TextView subtitleText, TextView priceText) {
        super(bindingComponent, root, localFieldCount);
        this.flagView = flagView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
    }
}
