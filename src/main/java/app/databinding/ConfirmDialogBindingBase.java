/*
 * Base binding for a confirm dialog that exposes its title, body, yes and no text views as final
 * fields; the subclass passes them in from its mapped slots.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ConfirmDialogBindingBase extends ViewDataBinding {
    public final TextView bodyText;
    public final TextView noButton;
    public final TextView titleText;
    public final TextView yesButton;

    public ConfirmDialogBindingBase(Object bindingComponent, View view, TextView bodyText, TextView noButton, TextView titleText, TextView yesButton) {
        // No observed local fields.
        super(bindingComponent, view, 0);
        this.bodyText = bodyText;
        this.noButton = noButton;
        this.titleText = titleText;
        this.yesButton = yesButton;
    }
}
