/*
 * Holds two image views and a ContentLoadingProgressBar as public final fields for a send-status
 * layout, all set once from a subclass constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

public abstract class SendStatusBaseBinding extends ViewDataBinding {

    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ContentLoadingProgressBar progressBar;

    /**
     * Images come first, then the progress bar, and ViewDataBinding takes the rest.
     */
    public SendStatusBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView firstImage, ImageView secondImage, ContentLoadingProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.progressBar = progressBar;
    }

}
