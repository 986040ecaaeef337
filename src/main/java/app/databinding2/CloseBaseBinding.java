/*
 * Abstract base binding that holds the close ImageView a subclass constructor passes in, next to
 * the root.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class CloseBaseBinding extends ViewDataBinding {

    public final ImageView closeImage;

    public CloseBaseBinding(Object binding, View root, int localFieldCount,
                               ImageView closeImage) {
        super(binding, root, localFieldCount);
        this.closeImage = closeImage;
    }
}
