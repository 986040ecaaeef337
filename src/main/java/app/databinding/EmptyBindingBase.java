/*
 * Abstract binding holder with no view fields that forwards the component and root, with no
 * observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBindingBase extends ViewDataBinding {
    public EmptyBindingBase(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
