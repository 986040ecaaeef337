/*
 * Abstract holder for one confirm Button. It passes 0 local fields, so ViewDataBinding tracks no
 * observable objects for it.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleButtonBinding extends ViewDataBinding {

    @NonNull
    public final Button confirmButton;

    public SingleButtonBinding(Object _bindingComponent, View _root, Button confirmButton) {
        super(_bindingComponent, _root, 0);
        this.confirmButton = confirmButton;
    }
}
