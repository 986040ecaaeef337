/*
 * Abstract binding exposing a row's arrow image and title text view; it carries no data variable
 * and only stores the two views.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ArrowItemBinding extends ViewDataBinding {

    public final ImageView arrowIcon;

    public final TextView titleText;

    public ArrowItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView arrowIcon, TextView titleText) {

        super(bindingComponent, root, localFieldCount);
        this.arrowIcon = arrowIcon;
        this.titleText = titleText;
    }
}
