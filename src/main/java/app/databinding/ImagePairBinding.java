/*
 * Binding that only holds two image views handed in by a subclass, with no observable fields
 * tracked (the 0 passed to the base class).
 */
package app.databinding;

import android.view.View;

public abstract class ImagePairBinding extends androidx.databinding.ViewDataBinding {

    public ImagePairBinding(Object _bindingComponent, View _root, android.widget.ImageView firstImage, android.widget.ImageView secondImage) {
        super(_bindingComponent, _root, 0);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }
    public final android.widget.ImageView firstImage;
    public final android.widget.ImageView secondImage;
}
