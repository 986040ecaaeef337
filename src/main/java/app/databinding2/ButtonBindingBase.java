/*
 * Holds the one Button of a data-bound layout, which a subclass constructor passes in and which is
 * stored once after the base binding is built.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonBindingBase  extends ViewDataBinding{
    public final android.widget.Button button;
    public ButtonBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button button
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }
}
