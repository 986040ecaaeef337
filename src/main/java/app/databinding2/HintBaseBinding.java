/*
 * Holds one image and two text views as public final fields for a hint layout. A subclass maps
 * them and passes them in through the constructor, and they never change afterwards.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class HintBaseBinding extends ViewDataBinding {

    public final ImageView image;
    public final TextView firstText;
    public final TextView secondText;

    /**
     * localFieldCount goes straight to ViewDataBinding.
     */
    public HintBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView image, TextView firstText, TextView secondText) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.firstText = firstText;
        this.secondText = secondText;
    }

}
