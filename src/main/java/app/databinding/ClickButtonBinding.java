/*
 * Abstract binding base that stores a button plus title and message text views given by a
 * subclass, and leaves applying a click listener to the subclass's setClickListener.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ClickButtonBinding extends ViewDataBinding {
    public View.OnClickListener mClickListener;

    public final Button button;
    public View.OnClickListener clickListener;
    public final TextView messageText;
    public final TextView titleText;

    /**
     * Subclasses decide which view gets the listener and when it is applied.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);

    public ClickButtonBinding(Object component,
            View root,
            Button button,
            TextView titleText,
            TextView messageText) {
        super(component, root, 0);
        this.button = button;
        this.titleText = titleText;
        this.messageText = messageText;
    }
}
