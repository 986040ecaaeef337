/*
 * Abstract holder for a SKU list item with an icon, a price text, a flag view, a container and
 * three more texts. The constructor stores the views a subclass found in final fields and watches
 * no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.module.billing.SkuItemFlagView;

public abstract class SkuItemBaseBinding extends ViewDataBinding {
    public SkuItemBaseBinding(Object _bindingComponent, View _root,
            ImageView icon, TextView price, SkuItemFlagView itemFlag,
            ConstraintLayout container, TextView lifetime,
            TextView subtitleText, TextView badgeText) {
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.price = price;
        this.flagView = itemFlag;
        this.container = container;
        // Parameter and field names differ: lifetime becomes title, subtitleText becomes subtitle,
        // badgeText becomes badge, and itemFlag becomes flagView.
        this.title = lifetime;
        this.subtitle = subtitleText;
        this.badge = badgeText;
    }


    public final ImageView icon;

    public final TextView price;

    public final SkuItemFlagView flagView;

    public final ConstraintLayout container;

    public final TextView title;

    public final TextView subtitle;

    public final TextView badge;

}
