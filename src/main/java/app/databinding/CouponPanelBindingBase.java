/*
 * Base binding for the coupon panel that keeps its hint, close icon, price container, list, price
 * and description texts, view switcher and included learn-more binding as final fields set once in
 * the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CouponPanelBindingBase extends ViewDataBinding {
    public final TextView couponHint;
    /**
     * A child binding rather than a view; its changes reach the subclass through onFieldChange.
     */
    public final LearnMoreContentBinding learnMoreContent;
    public final ImageView closeButton;
    public final RelativeLayout priceContainer;
    public final RecyclerView recycleView;
    public final TextView descText;
    public final TextView priceText;
    public final ViewSwitcher viewSwitcher;

    public CouponPanelBindingBase(Object bindingComponent, View view, TextView couponHint, LearnMoreContentBinding learnMoreContent, ImageView closeButton, RelativeLayout priceContainer, RecyclerView recycleView, TextView descText, TextView priceText, ViewSwitcher viewSwitcher) {
        // Declares one observed local field; CouponPanelBinding treats local field 0 as
        // learnMoreContent.
        super(bindingComponent, view, 1);
        this.couponHint = couponHint;
        this.learnMoreContent = learnMoreContent;
        this.closeButton = closeButton;
        this.priceContainer = priceContainer;
        this.recycleView = recycleView;
        this.descText = descText;
        this.priceText = priceText;
        this.viewSwitcher = viewSwitcher;
    }
}
