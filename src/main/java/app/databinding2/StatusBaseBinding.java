/*
 * Holds final references to a status layout's icon and three text views. Each is stored from the
 * matching constructor argument of a concrete subclass, so argument order decides which mapped
 * view fills which field.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class StatusBaseBinding extends ViewDataBinding {

    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView descText;
    public final TextView actionText;

    public StatusBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconImage, 
                                TextView titleText, TextView descText, TextView actionText) {
        // localFieldCount is passed through unchanged and must equal the number of observed fields
        // the subclass handles.
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.descText = descText;
        this.actionText = actionText;
    }
}
