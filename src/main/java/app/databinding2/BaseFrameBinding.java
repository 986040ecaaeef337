/*
 * Holds a FrameLayout and three icons for a binding subclass. The constructor forwards the
 * component, root and local field count to ViewDataBinding and stores each view unchanged, so the
 * subclass chooses which mapped slot fills which field.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseFrameBinding extends ViewDataBinding {

    public final FrameLayout frame;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;

    public BaseFrameBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frame, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon) {
        super(bindingComponent, root, localFieldCount);
        this.frame = frame;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
    }
}
