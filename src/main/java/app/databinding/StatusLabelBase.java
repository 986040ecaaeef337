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

    public LinearLayout view0;
    public TextView view1;
    public TextView status;

    protected StatusLabelBase(Object bindingComponent, View root, LinearLayout view0, TextView view1, TextView status) {
        super(bindingComponent, root, 0);
        this.view0 = view0;
        this.view1 = view1;
        this.status = status;
    }
}
