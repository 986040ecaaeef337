/*
 * Holds two image views and two text views as public final fields, assigned once by a subclass
 * constructor such as DescribedItemBinding's. Unlike HintBaseBinding, it carries a second image.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressHintBaseBinding extends ViewDataBinding {

    public final ImageView firstImage;
    public final ImageView secondImage;
    public final TextView firstText;
    public final TextView secondText;

    /**
     * Images come first, then texts, and the superclass only sees the component, root and field
     * count.
     */
    public ProgressHintBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView firstImage, ImageView secondImage, TextView firstText, TextView secondText) {
        super(bindingComponent, root, localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.firstText = firstText;
        this.secondText = secondText;
    }

}
