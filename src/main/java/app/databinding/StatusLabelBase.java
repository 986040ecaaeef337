package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.peldario.QuickReply;

/**
 * Base of the StatusLabelBinding binding: holds the views its constructor is given and the
 * variables its setters write.
 */
public abstract class StatusLabelBase extends ViewDataBinding {
    public View.OnClickListener clickListener;
    public TextView labelView;
    public QuickReply quickReply;
    public LinearLayout rootLayout;

    public LinearLayout replyRow;
    public TextView replyTextView;
    public TextView status;

    protected StatusLabelBase(Object bindingComponent, View root, LinearLayout replyRow, TextView replyTextView, TextView status) {
        super(bindingComponent, root, 0);
        this.replyRow = replyRow;
        this.replyTextView = replyTextView;
        this.status = status;
    }
}
