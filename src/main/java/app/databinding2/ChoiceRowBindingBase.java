package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.peldario.reply.dialog.ReplyItem;

/**
 * Base of the StatusItemBinding binding: holds the views its constructor is given and the
 * variables its setters write.
 */
public abstract class ChoiceRowBindingBase extends ViewDataBinding {
    public TextView valueText;

    public LinearLayout rootLayout;
    public TextView labelText;
    public TextView status;
    public ReplyItem mStatusItem;
    public View.OnClickListener mClickListener;

    protected ChoiceRowBindingBase(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout, TextView labelText, TextView status) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.labelText = labelText;
        this.status = status;
        this.valueText = status;
    }
}
