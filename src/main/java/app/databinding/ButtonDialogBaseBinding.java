/*
 * Holds a message text view, a confirm button and a cancel text view that a concrete binding maps
 * from its layout and passes in that order.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonDialogBaseBinding extends ViewDataBinding {
    public final TextView messageView;
    public final Button confirmButton;
    public final TextView cancelView;

    public ButtonDialogBaseBinding(Object object, View view, TextView textView, Button button, TextView textView2) {
        // The 0 tells ViewDataBinding there are no observable fields to track.
        super(object, view, 0);
        this.messageView = textView;
        this.confirmButton = button;
        this.cancelView = textView2;
    }
}
