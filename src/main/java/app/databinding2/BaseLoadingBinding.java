/*
 * Holds a progress bar, two text views and a LinearLayout container for a binding subclass; the
 * constructor forwards the component, root and field count to ViewDataBinding and stores the views
 * in the order given.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseLoadingBinding extends ViewDataBinding {

    public final ProgressBar progressBar;
    public final TextView payText;
    public final TextView unlockText;
    public final LinearLayout container;

    public BaseLoadingBinding(Object bindingComponent, View root, int localFieldCount, ProgressBar progressBar, TextView payText, TextView unlockText, LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.payText = payText;
        this.unlockText = unlockText;
        this.container = container;
    }
}
