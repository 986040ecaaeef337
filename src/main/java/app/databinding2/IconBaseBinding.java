/*
 * Abstract binding base that holds a left and a right ImageView, stored by the constructor that a
 * concrete binding calls.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class IconBaseBinding extends ViewDataBinding {

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    /**
     * Both icons share a type, so the argument order alone decides which one is left.
     */
    public IconBaseBinding(Object component, View view, int fieldId,
                           ImageView leftIcon, ImageView rightIcon) {
        super(component, view, fieldId);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }
}
