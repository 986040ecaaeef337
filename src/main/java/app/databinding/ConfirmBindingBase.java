/*
 * Abstract binding holder that exposes a confirm button, a cancel button and a message text view
 * from an inflated layout, plus a click listener slot.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ConfirmBindingBase extends ViewDataBinding {
    public final Button cancelButton;
    public final Button confirmButton;
    /**
     * Unlike the view fields this is not final, so a subclass or caller can assign it after
     * construction.
     */
    public View.OnClickListener clickListener;
    public final TextView messageView;

    public ConfirmBindingBase(Object bindingComponent, View root, Button confirmButton2, Button cancelButton2, TextView messageView2) {
        super(bindingComponent, root, 0);
        this.confirmButton = confirmButton2;
        this.cancelButton = cancelButton2;
        this.messageView = messageView2;
    }
}
