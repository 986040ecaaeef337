package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the GreetInputBinding binding: holds the views its constructor is given and the
 * variables its setters write.
 */
public abstract class GreetInputBindingBase extends ViewDataBinding {
    public EditText etGreet;
    public TextView tvCount;
    public TextView tvSend;
    public FrameLayout rootContainer;
    public ImageView viewClose;
    public LinearLayout viewContainer;
    public LinearLayout viewSubmit;

    protected GreetInputBindingBase(Object bindingComponent, View root, EditText etGreet, TextView tvCount, TextView tvSend, FrameLayout rootContainer, ImageView viewClose, LinearLayout viewContainer, LinearLayout viewSubmit) {
        super(bindingComponent, root, 0);
        this.etGreet = etGreet;
        this.tvCount = tvCount;
        this.tvSend = tvSend;
        this.rootContainer = rootContainer;
        this.viewClose = viewClose;
        this.viewContainer = viewContainer;
        this.viewSubmit = viewSubmit;
    }
}
