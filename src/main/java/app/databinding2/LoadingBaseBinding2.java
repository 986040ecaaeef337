/*
 * Holds an image view and a ContentLoadingProgressBar as public final fields. A subclass
 * constructor assigns them once, after ViewDataBinding gets the component, root and watched-field
 * count.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

public abstract class LoadingBaseBinding2 extends ViewDataBinding {

    public final ImageView image;
    public final ContentLoadingProgressBar progressBar;

    public LoadingBaseBinding2(Object bindingComponent, View root, int localFieldCount, ImageView image, ContentLoadingProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.progressBar = progressBar;
    }

}
