package app.databinding2;

import com.live.videochat.model.UserProfile;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the ToolbarEditBinding binding: holds the views its constructor is given and the
 * variables its setters write.
 */
public abstract class ToolbarEditBindingBase extends ViewDataBinding {
    public UserProfile userProfile;

    public android.widget.EditText etText;
    public com.live.videochat.ui.widgets.Toolbar toolbar;
    public android.widget.TextView tvLimit;

    protected ToolbarEditBindingBase(Object bindingComponent, View root, int localFieldCount, android.widget.EditText etText, com.live.videochat.ui.widgets.Toolbar toolbar, android.widget.TextView tvLimit) {
        super(bindingComponent, root, localFieldCount);
        this.etText = etText;
        this.toolbar = toolbar;
        this.tvLimit = tvLimit;
    }
}
