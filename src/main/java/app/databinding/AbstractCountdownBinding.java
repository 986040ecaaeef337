package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the CountdownBinding binding: holds the views its constructor is given and the
 * variables its setters write.
 */
public abstract class AbstractCountdownBinding extends ViewDataBinding {
    public TextView tvMinute;
    public TextView tvSecond;

    protected AbstractCountdownBinding(Object bindingComponent, View root, TextView tvMinute, TextView tvSecond) {
        super(bindingComponent, root, 0);
        this.tvMinute = tvMinute;
        this.tvSecond = tvSecond;
    }
}
