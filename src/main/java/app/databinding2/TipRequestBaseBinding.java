/*
 * Holds the request button and tip label of a layout for data binding. The subclass resolves both
 * views, and this constructor only stores them.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TipRequestBaseBinding extends ViewDataBinding {

    public final Button requestButton;
    public final TextView tipText;
    public TipRequestBaseBinding(Object bindingComponent, View View, int localFieldCount, Button requestButton, TextView tipText) {
        super(bindingComponent, View, localFieldCount);
        this.requestButton = requestButton;
        this.tipText = tipText;
    }
}
