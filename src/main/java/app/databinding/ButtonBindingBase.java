/*
 * Abstract binding holder that keeps final references to one button, one image view and two text
 * views from an inflated layout, so subclasses and callers can reach them without looking them up.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonBindingBase extends ViewDataBinding {
    public final Button actionButton;
    public final TextView bodyView;
    public final ImageView iconView;
    public final TextView titleView;

    /**
     * Passes 0 observable fields to the superclass because this holder observes none; the views
     * arrive in a different order from the one the fields are declared in.
     */
    public ButtonBindingBase(Object bindingComponent, View root, Button actionButton2, ImageView iconView2, TextView titleView2, TextView bodyView2) {
        super(bindingComponent, root, 0);
        this.actionButton = actionButton2;
        this.iconView = iconView2;
        this.titleView = titleView2;
        this.bodyView = bodyView2;
    }
}
