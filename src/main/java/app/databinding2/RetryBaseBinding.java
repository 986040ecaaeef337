package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the RetryBinding binding: holds the views its constructor is given and the
 * variables its setters write.
 */
public abstract class RetryBaseBinding extends ViewDataBinding {
    public android.widget.TextView retryButton;
    public android.widget.TextView cancelButton;

    public android.widget.TextView tvDesc;
    public android.widget.TextView viewRetry;
    public android.widget.TextView viewSkip;

    protected RetryBaseBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView tvDesc, android.widget.TextView viewRetry, android.widget.TextView viewSkip) {
        super(bindingComponent, root, localFieldCount);
        this.tvDesc = tvDesc;
        this.viewRetry = viewRetry;
        this.viewSkip = viewSkip;
        this.retryButton = viewRetry;
        this.cancelButton = viewSkip;
    }
}
