/*
 * Holds the views of a confirm dialog for data binding: two buttons and two text views from the
 * constructor, plus a public, non-final click listener field that the constructor leaves null.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ConfirmDialogBinding7 extends ViewDataBinding {
    public final Button positiveButton;
    public final Button negativeButton;
    public final TextView titleView;
    public final TextView messageView;
    public View.OnClickListener clickListener;

    public ConfirmDialogBinding7(Object bindingComponent, View root, Button positiveButton, Button negativeButton, TextView titleView, TextView messageView) {
        // Zero local observable fields, so this base watches nothing for changes.
        super(bindingComponent, root, 0);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.titleView = titleView;
        this.messageView = messageView;
    }
}
