/*
 * Abstract binding that stores an image view and two text views passed by a subclass. The
 * constructor only keeps these references and declares no observable fields to the superclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemInfoBinding extends ViewDataBinding {


    public final ImageView iconView;

    public final TextView titleView;

    public final TextView subtitleView;

    public ItemInfoBinding(Object bindingComponent, View root, ImageView iconView,
                           TextView titleView, TextView subtitleView) {
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
