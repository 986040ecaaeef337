package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the FrameBinding binding: holds the views its constructor is given and the
 * variables its setters write.
 */
public abstract class BaseBinding2 extends ViewDataBinding {

    protected BaseBinding2(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
