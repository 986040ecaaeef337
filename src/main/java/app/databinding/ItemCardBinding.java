/*
 * Abstract data binding for a card with an icon and three text views, exposed as final fields set
 * once by a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemCardBinding extends ViewDataBinding {

    public final ImageView iconView;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView valueView;

    public ItemCardBinding(Object component, View root, ImageView iconView, TextView titleView,
                           TextView subtitleView, TextView valueView) {
        // A local field count of 0 means no observable objects are tracked.
        super(component, root, 0);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
    }
}
