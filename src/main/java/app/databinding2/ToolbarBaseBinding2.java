/*
 * Holds the single custom Toolbar view of the toolbar layout, set once from the constructor;
 * ToolbarBinding supplies it from slot 1.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.Toolbar;

public abstract class ToolbarBaseBinding2 extends ViewDataBinding {

    public final Toolbar toolbar;

    public ToolbarBaseBinding2(Object bindingComponent, View root, int localFieldCount, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
    }

}
