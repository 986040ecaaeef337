/*
 * Abstract holder for two images and two texts: a subclass finds the views and passes them in
 * once, and they stay fixed for the binding's life.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding3 extends ViewDataBinding {

    public final ImageView leftImage;
    public final ImageView rightImage;

    public final TextView titleText;
    public final TextView descText;

    public ImageTextBinding3(Object bindingComponent, View root, int localFieldCount
            , ImageView leftImage, ImageView rightImage, TextView titleText, TextView descText) {
        // The local field count sets how many observable fields the subclass may track.
        super(bindingComponent, root, localFieldCount);

        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.titleText = titleText;
        this.descText = descText;
    }
}
