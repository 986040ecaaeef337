/*
 * Abstract data binding for an input bar, exposing its container, text field and two image buttons
 * as final fields that a subclass constructor fills once.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class InputBarBinding extends ViewDataBinding {

    public final LinearLayout container;

    public final ImageButton firstButton;

    public final EditText inputText;

    public final ImageButton secondButton;

    /**
     * The arguments run input, container, first button, second button, which is not the field
     * order, so callers must follow this order.
     */
    public InputBarBinding(Object component, View root, EditText inputText,
                           LinearLayout container, ImageButton firstButton, ImageButton secondButton) {
        super(component, root, 0);
        this.inputText = inputText;
        this.container = container;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }
}
