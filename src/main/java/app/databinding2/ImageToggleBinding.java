/*
 * Abstract toggle binding with left, center and right images and a title. Subclasses supply the
 * views and define how setLeftSelected and setRightSelected change them.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageToggleBinding extends ViewDataBinding {

    public final ImageView centerImage;
    public final ImageView rightImage;
    public final ImageView leftImage;
    /**
     * Both selection flags start false, since the constructor does not set them.
     */
    public boolean rightSelected;
    public boolean leftSelected;

    public final TextView titleText;


    public ImageToggleBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView leftImage, ImageView centerImage, ImageView rightImage, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.leftImage = leftImage;
        this.centerImage = centerImage;
        this.rightImage = rightImage;
        this.titleText = titleText;
    }

    /**
     * Each subclass decides how a selection shows on the views.
     */
    public abstract void setLeftSelected(boolean selected);
    public abstract void setRightSelected(boolean selected);
}
