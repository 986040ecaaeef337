package app.databinding2;

import com.live.videochat.model.UserProfile;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import android.widget.EditText;
import android.widget.TextView;
import com.live.videochat.ui.widgets.Toolbar;

/**
 * Base of the ToolbarEditBinding binding: holds the views its constructor is given and the
 * variables its setters write.
 */
public abstract class ToolbarEditBindingBase extends ViewDataBinding {
    public UserProfile userProfile;

    public EditText etText;
    public Toolbar toolbar;
    public TextView tvLimit;

    protected ToolbarEditBindingBase(Object bindingComponent, View root, int localFieldCount, EditText etText, Toolbar toolbar, TextView tvLimit) {
        super(bindingComponent, root, localFieldCount);
        this.etText = etText;
        this.toolbar = toolbar;
        this.tvLimit = tvLimit;
    }
}
