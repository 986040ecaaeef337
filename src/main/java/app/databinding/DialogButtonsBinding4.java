/*
 * Abstract binding that stores a button and two text views, which a subclass finds in its layout
 * and passes in. The 0 passed to the superclass declares no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogButtonsBinding4 extends ViewDataBinding {


    public final Button actionButton;

    public final TextView titleView;

    public final TextView subtitleView;

    public DialogButtonsBinding4(Object bindingComponent, View root, Button actionButton,
                                 TextView titleView, TextView subtitleView) {
        super(bindingComponent, root, 0);
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
