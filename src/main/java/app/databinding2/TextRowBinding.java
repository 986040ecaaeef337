package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base holding a row container and its label. Subclasses supply both views by position.
 */
public abstract class TextRowBinding extends ViewDataBinding {

    public final LinearLayout row;
    public final TextView label;

    public TextRowBinding(Object obj, View view, int i, LinearLayout row, TextView label) {
        super(obj, view, i);
        this.row = row;
        this.label = label;
    }
}
