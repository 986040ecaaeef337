/*
 * Holds the seven views of a settings row as final fields that a subclass supplies: two dividers,
 * two images, two texts and a container.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SettingItemBinding extends ViewDataBinding{
    public final View bottomDivider;
    public final LinearLayout container;
    public final ImageView ivIcon;
    public final ImageView ivRight;
    public final TextView tvLeft;
    public final TextView tvRight;
    public final View topDivider;

    /**
     * Parameter order is not field order: bottomDivider, ivIcon, ivRight, container, topDivider,
     * tvLeft, tvRight. DividedSettingItemBinding passes its slots in exactly this order.
     */
    public SettingItemBinding(Object bindingComponent, View view, int localFieldCount, View bottomDivider, ImageView ivIcon, ImageView ivRight, LinearLayout container, View topDivider, TextView tvLeft, TextView tvRight) {

        super(bindingComponent, view, localFieldCount);
        this.bottomDivider = bottomDivider;
        this.container = container;
        this.ivIcon = ivIcon;
        this.ivRight = ivRight;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
        this.topDivider = topDivider;
    }
}
