/*
 * Abstract binding that holds one text view, given by the subclass, and a text string field.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextLabelBinding extends ViewDataBinding {
    public final TextView textView;

    /**
     * Stays null until assigned, since the constructor leaves it unset.
     */
    public String text;


    public TextLabelBinding(Object bindingComponent, View root, int localFieldCount
            , TextView textView) {
        super(bindingComponent, root, localFieldCount);

        this.textView = textView;
    }


}
