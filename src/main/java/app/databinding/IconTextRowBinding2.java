/*
 * Abstract data-binding base for a row made of an icon, a title, a subtitle and a LinearLayout
 * container. It only keeps the four views handed to its constructor, registers zero observable
 * local fields, and leaves the binding to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextRowBinding2 extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final LinearLayout containerView;

    public IconTextRowBinding2(Object bindingComponent, View root, ImageView iconView, TextView titleView, TextView subtitleView, LinearLayout containerView) {
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.containerView = containerView;
    }
}
