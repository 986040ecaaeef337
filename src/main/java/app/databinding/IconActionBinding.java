/*
 * Abstract data-binding base that stores a title view, an icon view and an action text view. It
 * leaves setClickListener for subclasses to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconActionBinding extends ViewDataBinding {
    public ImageView icon;


    public final TextView titleView;
    public final ImageView iconView;
    public final TextView actionView;
    public View.OnClickListener clickListener;

    public IconActionBinding(Object bindingComponent, View root, TextView titleView, ImageView iconView, TextView actionView) {
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.iconView = iconView;
        this.actionView = actionView;
    }

    /**
     * Abstract, so each concrete binding decides how the listener reaches the views.
     */
    public abstract void setClickListener(View.OnClickListener listener);
}
