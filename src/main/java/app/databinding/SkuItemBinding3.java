/*
 * Abstract binding for a billing SKU item, holding a flag view, a LinearLayout, and title,
 * subtitle and price texts. The LinearLayout arrives as the horizontalTagView parameter and is
 * stored as container; zero observable fields are registered.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.module.billing.SkuItemFlagView;

public abstract class SkuItemBinding3 extends ViewDataBinding {
	public final SkuItemFlagView skuFlagView;
	public final LinearLayout container;
	public final TextView priceView;
	public final TextView subtitleView;
	public final TextView titleView;

	public SkuItemBinding3(Object bindingComponent, View root, SkuItemFlagView skuItemFlagView, LinearLayout horizontalTagView, TextView titleView, TextView subtitleView, TextView priceView) {
		super(bindingComponent, root, 0);
		this.skuFlagView = skuItemFlagView;
		this.container = horizontalTagView;
		this.titleView = titleView;
		this.subtitleView = subtitleView;
		this.priceView = priceView;
	}
}
