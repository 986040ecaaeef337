/*
 * Holds a request button, two description labels and a tip label of a layout for data binding. The
 * subclass resolves the four views and passes them to this constructor, which only stores them.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoDescRequestBaseBinding extends ViewDataBinding {

    public final Button requestButton;
    public final TextView descText1;
    public final TextView descText2;
    public final TextView tipText;
    public TwoDescRequestBaseBinding(Object bindingComponent, View View, int localFieldCount, Button requestButton, TextView descText1, TextView descText2, TextView tipText) {
        super(bindingComponent, View, localFieldCount);
        this.requestButton = requestButton;
        this.descText1 = descText1;
        this.descText2 = descText2;
        this.tipText = tipText;
    }
}
