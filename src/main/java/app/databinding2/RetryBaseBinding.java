package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import android.widget.TextView;

/**
 * Base of the RetryBinding binding: holds the views its constructor is given and the
 * variables its setters write.
 */
public abstract class RetryBaseBinding extends ViewDataBinding {
    public TextView retryButton;
    public TextView cancelButton;

    public TextView tvDesc;
    public TextView viewRetry;
    public TextView viewSkip;

    protected RetryBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView tvDesc, TextView viewRetry, TextView viewSkip) {
        super(bindingComponent, root, localFieldCount);
        this.tvDesc = tvDesc;
        this.viewRetry = viewRetry;
        this.viewSkip = viewSkip;
        this.retryButton = viewRetry;
        this.cancelButton = viewSkip;
    }
}
