/*
 * Holds a request button, a description label and a tip label of a layout for data binding. The
 * subclass resolves them, and this constructor only stores them.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TipDescRequestBaseBinding extends ViewDataBinding {

    public final Button requestButton;
    public final TextView descText;
    public final TextView tipText;
    public TipDescRequestBaseBinding(Object bindingComponent, View View, int localFieldCount, Button requestButton, TextView descText, TextView tipText) {
        super(bindingComponent, View, localFieldCount);
        this.requestButton = requestButton;
        this.descText = descText;
        this.tipText = tipText;
    }
}
