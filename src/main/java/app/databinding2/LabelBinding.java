/*
 * Abstract binding for an icon, a text label and their container; subclasses define how setLabel
 * updates the label.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LabelBinding extends ViewDataBinding {

    public final ImageView leftIcon;
    /**
     * Stays null until a subclass assigns it, since the constructor does not set it.
     */
    public String label;

    public final TextView labelText;
    public final LinearLayout container;

    public LabelBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView leftIcon, LinearLayout container, TextView labelText) {
        super(bindingComponent, root, localFieldCount);
        this.leftIcon = leftIcon;
        this.container = container;
        this.labelText = labelText;
    }

    public abstract void setLabel(String label);
}
