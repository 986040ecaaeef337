/*
 * Holds a layout's single ContentLoadingProgressBar as a final field; no data or observable fields
 * are bound.
 */
package app.databinding;

import android.view.View;

public abstract class LoadingBarBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.core.widget.ContentLoadingProgressBar progressBar;
        public LoadingBarBinding(Object _bindingComponent, View _root
        , androidx.core.widget.ContentLoadingProgressBar progressBar
    ) {
        super(_bindingComponent, _root, 0);
        this.progressBar = progressBar;
    }
}
