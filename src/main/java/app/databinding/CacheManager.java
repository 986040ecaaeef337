package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the ContactButtonBinding binding: holds the views its constructor is given and the
 * variables its setters write.
 */
public abstract class CacheManager extends ViewDataBinding {
    public FrameLayout flBtn;
    public View shadow;
    public TextView tvContact;

    protected CacheManager(Object bindingComponent, View root, int localFieldCount, FrameLayout flBtn, View shadow, TextView tvContact) {
        super(bindingComponent, root, localFieldCount);
        this.flBtn = flBtn;
        this.shadow = shadow;
        this.tvContact = tvContact;
    }
}
