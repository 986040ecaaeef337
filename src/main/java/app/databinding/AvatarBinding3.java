/*
 * Abstract binding holding two image views that a subclass passes to the constructor, plus two
 * string fields for an image URL; subclasses implement setImageUrl to receive that URL.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class AvatarBinding3 extends ViewDataBinding {
    public String mImageUrl;



    public final ImageView leftImage;

    public final ImageView rightImage;

    public String imageUrl;

    public AvatarBinding3(Object bindingComponent, View root, ImageView leftImage, ImageView rightImage) {
        super(bindingComponent, root, 0);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }

    public abstract void setImageUrl(String imageUrl);
}
