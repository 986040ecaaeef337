/*
 * Abstract data binding for a purchasable item row, exposing a flag view and three price and title
 * texts as final fields, plus an action view looked up by id.
 */
package app.databinding;

import com.live.videochat.india.R;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.module.billing.SkuItemFlagView;

public abstract class SkuItemBinding extends ViewDataBinding {
   // views other parts' screens reach by id
   public View actionView;


    public final SkuItemFlagView flagView;

    public final TextView originalPriceView;

    public final TextView priceView;

    public final TextView titleView;

    /**
     * The parameters run flag, price, original price, title, which differs from the field order.
     */
    public SkuItemBinding(Object component, View root, SkuItemFlagView flagView,
                          TextView priceView, TextView originalPriceView, TextView titleView) {
        super(component, root, 0);
        this.actionView = root.findViewById(R.id.action_view);
        this.flagView = flagView;
        this.priceView = priceView;
        this.originalPriceView = originalPriceView;
        this.titleView = titleView;
    }
}
