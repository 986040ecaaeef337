/*
 * Abstract data-binding base for a button layout. It holds four views: a container, a label and
 * start and end icons. The constructor stores them once as final fields. viewModel and
 * clickHandler are public fields that other code may assign; this class tracks no dirty state for
 * them.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.peldario.reply.dialog.ReplyItem;

public abstract class ButtonBaseBinding extends ViewDataBinding {

    public final ImageView endIcon;

    public final TextView label;

    public final LinearLayout container;

    public final ImageView startIcon;

    /**
     * Unlike the view fields, these two can be reassigned, and nothing here reacts when they
     * change.
     */
    public ReplyItem viewModel;
    public View.OnClickListener clickHandler;

    /**
     * A subclass passes the views in the order container, label, startIcon, endIcon, which differs
     * from the field order.
     */
    public ButtonBaseBinding(Object component, View view, int fieldId,
                             LinearLayout container, TextView label,
                             ImageView startIcon, ImageView endIcon) {
        super(component, view, fieldId);
        this.container = container;
        this.label = label;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
    }
}
