/*
 * Abstract data binding base holding a container frame and a Toolbar as final fields. They are
 * assigned once, after ViewDataBinding's constructor, from views that a concrete subclass has
 * located in its inflated layout.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.Toolbar;

public abstract class ToolbarBaseBinding3 extends ViewDataBinding {

    @NonNull
    public final FrameLayout containerLayout;

    @NonNull
    public final Toolbar toolbar;

    public ToolbarBaseBinding3(Object bindingComponent, View root, int localFieldCount
            , FrameLayout containerLayout, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayout;
        this.toolbar = toolbar;
    }

}
