/*
 * Holds a layout's progress bar in a final field that a concrete subclass's constructor sets once,
 * passing the rest to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressBarBinding extends ViewDataBinding {

    public final ProgressBar progressBar;

    public ProgressBarBinding(Object bindingComponent, View root, int localFieldCount, ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
    }
}
