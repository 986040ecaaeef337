/*
 * Abstract data binding for a stats row, exposing an icon and four text views as final fields that
 * a subclass constructor assigns once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class StatsRowBinding extends ViewDataBinding {

    public final ImageView iconView;

    public final TextView subtitleView;

    public final TextView titleView;

    public final TextView valueView;

    public final TextView extraView;

    /**
     * The arguments go icon, title, subtitle, value, extra, which is not the field declaration
     * order.
     */
    public StatsRowBinding(Object component, View root, ImageView iconView, TextView titleView,
                           TextView subtitleView, TextView valueView, TextView extraView) {
        super(component, root, 0);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.extraView = extraView;
    }
}
