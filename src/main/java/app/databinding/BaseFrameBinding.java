/*
 * Base binding that exposes a single FrameLayout, which is the layout root in SingleFrameBinding,
 * and registers no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class BaseFrameBinding extends ViewDataBinding {

    public final FrameLayout rootFrame;

    public BaseFrameBinding(Object bindingComponent, View root, FrameLayout rootFrame) {
        super(bindingComponent, root, 0);
        this.rootFrame = rootFrame;
    }
}
