package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the ActionCardBinding binding: holds the views its constructor is given and the
 * variables its setters write.
 */
public abstract class ActionCardBindingBase extends ViewDataBinding {
    public Button button;
    public TextView desc;
    public TextView tips;
    public View.OnClickListener mClickListener;

    protected ActionCardBindingBase(Object bindingComponent, View root, Button button, TextView desc, TextView tips) {
        super(bindingComponent, root, 0);
        this.button = button;
        this.desc = desc;
        this.tips = tips;
    }

    public abstract void setClickListener(View.OnClickListener ClickListener);
}
