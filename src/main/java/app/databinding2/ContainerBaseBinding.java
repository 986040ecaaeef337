package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds only the root ConstraintLayout that the subclass passes in.
 */
public abstract class ContainerBaseBinding extends ViewDataBinding {
    /** The root under the name the subclass clears its tag by. */
    public ConstraintLayout rootLayout;


    public final ConstraintLayout root;

    public ContainerBaseBinding(Object component, View view, int fieldId, ConstraintLayout root) {
        super(component, view, fieldId);
        this.root = root;
        this.rootLayout = root;
    }
}
