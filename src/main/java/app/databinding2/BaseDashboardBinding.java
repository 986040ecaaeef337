/*
 * Holds the views of a dashboard-style layout for a ViewDataBinding subclass: four icons, a
 * RelativeLayout container, a LinearLayout footer and four text views. The constructor passes the
 * binding component, root and local field count to ViewDataBinding and stores each view as given,
 * with no lookups or checks, so the subclass decides which mapped slot feeds each parameter.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseDashboardBinding extends ViewDataBinding {

    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final RelativeLayout container;
    public final LinearLayout footer;
    public final ImageView fourthIcon;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView priceText;
    public final TextView buttonText;

    /**
     * Parameter order matters: swapping two arguments of the same type, such as two icons, still
     * compiles but stores the wrong view.
     */
    public BaseDashboardBinding(Object bindingComponent, View root, int localFieldCount, ImageView firstIcon,
                                ImageView secondIcon, ImageView thirdIcon, RelativeLayout container, LinearLayout footer,
                                ImageView fourthIcon, TextView titleText, TextView subtitleText, TextView priceText,
                                TextView buttonText) {
        super(bindingComponent, root, localFieldCount);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.container = container;
        this.footer = footer;
        this.fourthIcon = fourthIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.buttonText = buttonText;
    }
}
