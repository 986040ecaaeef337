/*
 * Abstract binding base that stores an icon ImageView and a label TextView once, through the
 * constructor that a concrete binding calls.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBaseBinding3 extends ViewDataBinding {

    public final ImageView icon;

    public final TextView label;

    /**
     * Only stores the references; it sets nothing on the views.
     */
    public ImageTextBaseBinding3(Object component, View view, int fieldId,
                                 ImageView icon, TextView label) {
        super(component, view, fieldId);
        this.icon = icon;
        this.label = label;
    }
}
