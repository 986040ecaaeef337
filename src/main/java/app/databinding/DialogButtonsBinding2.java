/*
 * Abstract holder for a dialog layout with cancel and confirm buttons, a close icon, header, body
 * and footer sections, and title, message, price and hint texts. A concrete subclass passes in the
 * views it found, and the constructor stores them in public final fields for callers.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DialogButtonsBinding2 extends ViewDataBinding {
    public DialogButtonsBinding2(
            Object _bindingComponent, View _root,
            Button cancel, Button confirm, ImageView iconClose,
            ConstraintLayout header, ConstraintLayout body, ConstraintLayout footer,
            TextView title, TextView message, TextView price, TextView hint) {
        // The 0 tells the superclass that no observable fields are watched for this layout.
        super(_bindingComponent, _root, 0);

        // Parameter and field names differ (cancel goes to cancelButton, iconClose to closeIcon,
        // title to titleText), but the order matches the parameter list.
        this.cancelButton = cancel;
        this.confirmButton = confirm;
        this.closeIcon = iconClose;
        this.header = header;
        this.body = body;
        this.footer = footer;
        this.titleText = title;
        this.messageText = message;
        this.priceText = price;
        this.hintText = hint;
    }

    public final Button cancelButton;

    public final Button confirmButton;

    public final ImageView closeIcon;

    public final ConstraintLayout header;

    public final ConstraintLayout body;

    public final ConstraintLayout footer;

    public final TextView titleText;

    public final TextView messageText;

    public final TextView priceText;

    public final TextView hintText;

}
