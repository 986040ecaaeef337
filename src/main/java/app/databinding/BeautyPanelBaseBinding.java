/*
 * Holds typed references to the views of a beauty settings panel, which a subclass hands over once
 * from its binding array. All fields are final, so each view reference is fixed for the lifetime
 * of the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BeautyPanelBaseBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final View divider;
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final TextView label4;
    public final TextView label5;
    public final TextView label6;
    public final TextView title;

    /**
     * Passing 0 to ViewDataBinding registers no observable local fields, so nothing held here is
     * watched for changes.
     */
    public BeautyPanelBaseBinding(Object bindingComponent, View root, TextView title, ConstraintLayout container, TextView label1, TextView label2, TextView label3, TextView label4, TextView label5, TextView label6, View divider) {
        super(bindingComponent, root, 0);
        this.title = title;
        this.container = container;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.divider = divider;
    }
}
