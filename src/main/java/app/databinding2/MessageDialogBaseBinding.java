package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the MessageDialogBinding binding: holds the views its constructor is given and the
 * variables its setters write.
 */
public abstract class MessageDialogBaseBinding extends ViewDataBinding {
    public ImageView ivClose;
    public TextView messageBody;
    public TextView messageTitle;
    public TextView tvAction;

    protected MessageDialogBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivClose, TextView messageBody, TextView messageTitle, TextView tvAction) {
        super(bindingComponent, root, localFieldCount);
        this.ivClose = ivClose;
        this.messageBody = messageBody;
        this.messageTitle = messageTitle;
        this.tvAction = tvAction;
    }
}
