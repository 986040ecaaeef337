/*
 * Base for a two-button layout bound to a PermissionItem model and a click listener; the
 * constructor stores the two buttons, and subclasses supply the setters for the model and listener
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.permission.PermissionItem;
import android.widget.TextView;

public abstract class DialogButtonsBinding3 extends ViewDataBinding {
    public TextView buttonLeft;
    public TextView buttonRight;

    public final Button leftButton;
    /**
     * Held here for subclasses and null until assigned.
     */
    public View.OnClickListener clickListener;
    public PermissionItem model;
    public final Button rightButton;

    public abstract void setClickListener(View.OnClickListener onClickListener);

    public abstract void setModel(PermissionItem permissionItem);

    public DialogButtonsBinding3(Object _bindingComponent, View _root, Button leftButton2, Button rightButton2) {
        super(_bindingComponent, _root, 0);
        this.leftButton = leftButton2;
        this.rightButton = rightButton2;
    }
}
