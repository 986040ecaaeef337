/*
 * Holds a row layout and its label TextView as final fields of a data-binding base, set once by
 * the constructor for a subclass to supply.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextRowBinding extends ViewDataBinding {

    public final LinearLayout row;
    public final TextView label;

    public TextRowBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout row, TextView label) {
        super(bindingComponent, view, localFieldCount);
        this.row = row;
        this.label = label;
    }
}
