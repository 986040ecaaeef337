/*
 * Abstract holder that keeps an ImageView and two TextViews supplied by a subclass in final
 * fields, declaring no observed fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding4 extends ViewDataBinding {
    public final ImageView icon;

    public final TextView label;

    public final TextView hint;

    /**
     * The 0 passed up is the count of observed fields.
     */
    public ImageTextBinding4(Object bindingComponent, View root, ImageView icon, TextView label, TextView hint) {
        super(bindingComponent, root, 0);
        this.icon = icon;
        this.label = label;
        this.hint = hint;
    }
}
