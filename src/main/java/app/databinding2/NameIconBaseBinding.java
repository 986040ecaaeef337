/*
 * Holds an icon, a spacer and a name label of a layout for data binding. The subclass resolves the
 * three views and passes them to this constructor, which only stores them.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class NameIconBaseBinding extends ViewDataBinding {

    public final ImageView iconImage;
    public final Space spacer;
    public final TextView nameText;
    public NameIconBaseBinding(Object bindingComponent, View View, int localFieldCount, ImageView iconImage, Space spacer, TextView nameText) {
        super(bindingComponent, View, localFieldCount);
        this.iconImage = iconImage;
        this.spacer = spacer;
        this.nameText = nameText;
    }
}
