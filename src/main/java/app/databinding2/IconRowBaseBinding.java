/*
 * Holds the left icon, right icon and label views of an icon row for subclasses, passing the
 * binding component, root and local field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconRowBaseBinding extends ViewDataBinding {

    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final TextView label;

    public IconRowBaseBinding(Object bindingComponent, View root, int localFieldCount,
                              ImageView leftIcon, ImageView rightIcon, TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.label = label;
    }

}
