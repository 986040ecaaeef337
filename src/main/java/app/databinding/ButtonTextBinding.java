/*
 * Abstract binding base that stores a button and a text view supplied by a concrete subclass; it
 * registers no observable fields with ViewDataBinding, passing a count of zero.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonTextBinding extends ViewDataBinding {
    public final Button button;
    public final TextView textView;

    public ButtonTextBinding(Object component, View root,
            Button button,
            TextView textView) {
        super(component, root, 0);
        this.button = button;
        this.textView = textView;
    }
}
