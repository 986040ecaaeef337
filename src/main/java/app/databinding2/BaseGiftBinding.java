/*
 * Abstract binding base that keeps seven views of a gift layout: a placeholder, an icon, a content
 * container, a divider, and title, subtitle and price text views. A subclass resolves these views
 * from the inflated layout and passes them in. The constructor first hands the component, root and
 * local field count to ViewDataBinding, then stores each view in a final field.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseGiftBinding extends ViewDataBinding {
    public final View placeholderView;
    public final ImageView iconView;
    public final LinearLayout contentLayout;
    public final View dividerView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView priceText;

    public BaseGiftBinding(Object component, View root, int localFieldCount,
        View placeholderView, ImageView iconView, LinearLayout contentLayout, View dividerView, TextView titleText, TextView subtitleText, TextView priceText) {
        super(component, root, localFieldCount);
        this.placeholderView = placeholderView;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
    }
}
