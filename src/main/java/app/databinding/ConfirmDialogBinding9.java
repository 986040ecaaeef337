/*
 * Abstract data-binding base that holds the four views of a confirm dialog: the confirm button,
 * title, message and cancel text, each assigned once from the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ConfirmDialogBinding9 extends ViewDataBinding {

    public final Button confirmButton;
    public final TextView messageText;
    public final TextView titleText;
    public final TextView cancelText;

    public ConfirmDialogBinding9(Object bindingComponent, View root, Button confirmButton, TextView titleText, TextView messageText, TextView cancelText) {
        // The final 0 registers no local observable fields with ViewDataBinding.
        super(bindingComponent, root, 0);
        this.confirmButton = confirmButton;
        this.titleText = titleText;
        this.messageText = messageText;
        this.cancelText = cancelText;
    }

}
