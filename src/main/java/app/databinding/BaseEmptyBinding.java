/*
 * Base class for layouts that expose no child views; it passes zero observable local-field slots
 * to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseEmptyBinding extends ViewDataBinding {

    public BaseEmptyBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
