/*
 * Holds two image views, a LinearLayout container and two text views for a list row, all set once
 * by a subclass constructor. Unlike the sibling base classes, it also keeps a container view,
 * which a subclass may fill with its layout root.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ListItemUnreadBaseBinding extends ViewDataBinding {

    public final ImageView firstImage;
    public final ImageView secondImage;
    public final LinearLayout container;
    public final TextView firstText;
    public final TextView secondText;

    /**
     * Arguments are stored in the order given, and the superclass receives only the component,
     * root and watched-field count.
     */
    public ListItemUnreadBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView firstImage, ImageView secondImage, LinearLayout container, TextView firstText, TextView secondText) {
        super(bindingComponent, root, localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.container = container;
        this.firstText = firstText;
        this.secondText = secondText;
    }

}
