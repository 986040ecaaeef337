/*
 * Holds an icon row's two images, container and label for a subclass binding, which supplies the
 * views already located.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import android.widget.FrameLayout;

public abstract class IconRowBaseBinding extends ViewDataBinding {
    /**
     * It is not set by the constructor and not final, so it stays null until some other code
     * assigns it.
     */
    public FrameLayout toolbarLayout;

    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final LinearLayout container;
    public final TextView labelText;

    public IconRowBaseBinding(final Object bindingComponent, final View root, final ImageView leftIcon, final ImageView rightIcon, final LinearLayout container, final TextView labelText) {
        super(bindingComponent, root, 0);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.container = container;
        this.labelText = labelText;
    }
}
