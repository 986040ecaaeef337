/*
 * Abstract data-binding base for a card layout with an icon, a container and four text views for
 * title, subtitle, value and action. It only stores the views passed to its constructor, as final
 * fields for subclasses and callers to use.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class InfoCardBinding extends ViewDataBinding {
    public final TextView actionText;
    public final LinearLayout container;
    public final ImageView iconView;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView valueText;

    public InfoCardBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconView, LinearLayout container, TextView titleText, TextView subtitleText, TextView valueText, TextView actionText) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.actionText = actionText;
    }
}
