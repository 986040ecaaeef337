/*
 * Abstract binding that holds a label string, a frame container and the text view that shows the
 * label. Subclasses implement setLabel to store and bind it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LabelBinding extends ViewDataBinding {
    public String label;
    public final FrameLayout container;
    public final TextView labelText;

    public LabelBinding(Object bindingComponent, View root, FrameLayout container, TextView labelText) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.labelText = labelText;
    }

    public abstract void setLabel(String label);
}
