package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.module.billing.SkuItemFlagView;

/**
 * Same view set as GpSkuItemBinding, but without a data variable.
 */
public abstract class SkuItemBinding extends ViewDataBinding {

    public final SkuItemFlagView flagView;

    public final ImageView iconImage;

    public final TextView priceText;

    public final TextView subtitleText;

    public final TextView titleText;

    /**
     * The three TextView parameters are positional: title, subtitle, price, in that order.
     */
    public SkuItemBinding(Object obj, View view, int i, SkuItemFlagView skuItemFlagView, ImageView imageView, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.flagView = skuItemFlagView;
        this.iconImage = imageView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.priceText = textView3;
    }
}
