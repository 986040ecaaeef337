/*
 * Abstract data-binding base for a layout that pairs an icon ImageView with a label TextView. The
 * constructor hands the component, root and local field count to ViewDataBinding and stores both
 * views.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding2 extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView labelText;

    public ImageTextBinding2(Object bindingComponent, View root, int localFieldCount, ImageView iconView, TextView labelText) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.labelText = labelText;
    }
}
