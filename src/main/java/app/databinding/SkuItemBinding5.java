/*
 * Abstract holder for an item's views: title, subtitle, price and period texts, an icon, a
 * SkuItemFlagView, a content LinearLayout and the root ConstraintLayout. It passes 0 local fields
 * to ViewDataBinding and stores each argument as given.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.module.billing.SkuItemFlagView;

public abstract class SkuItemBinding5 extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView iconImage;

    /**
     * Annotated non-null like the other fields, but the constructor does not check it.
     */
    @NonNull
    public final SkuItemFlagView flagView;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView periodText;

    /**
     * The four TextView parameters sit first, fourth, seventh and eighth, so callers must match
     * this order exactly; a swap compiles but puts text in the wrong view.
     */
    public SkuItemBinding5(Object _bindingComponent,
                           View _root,
                           TextView titleText,
                           LinearLayout contentLayout,
                           ConstraintLayout constraintLayout,
                           TextView subtitleText,
                           ImageView iconImage,
                           SkuItemFlagView skuItemFlagView,
                           TextView priceText,
                           TextView periodText) {
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.rootLayout = constraintLayout;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.flagView = skuItemFlagView;
        this.priceText = priceText;
        this.periodText = periodText;
    }
}
