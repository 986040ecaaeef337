package app.databinding2;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

/**
 * Base for layouts with one ContentLoadingProgressBar. The subclass maps it, and it stays fixed
 * for the binding's lifetime.
 */
public abstract class ProgressBaseBinding2 extends ViewDataBinding {

    public final ContentLoadingProgressBar progressBar;

    public ProgressBaseBinding2(Object bindingComponent, View root, int localFieldCount,
                                ContentLoadingProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
    }

}
