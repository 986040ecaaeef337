/*
 * Abstract data binding for a row with an icon, a title TextView and a container, plus a title
 * variable that subclasses must handle through setTitle.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LabelRowBinding extends ViewDataBinding {

    public final LinearLayout container;

    public final ImageView iconView;

    public final TextView titleView;

    /**
     * This field is neither final nor set by the constructor, so it stays null until something
     * assigns it.
     */
    public String title;

    public LabelRowBinding(Object component, View root, ImageView iconView,
                           LinearLayout container, TextView titleView) {
        super(component, root, 0);
        this.iconView = iconView;
        this.container = container;
        this.titleView = titleView;
    }

    public abstract void setTitle(String title);
}
