/*
 * Abstract binding base that holds one custom toolbar view passed in by a subclass and tracks no
 * observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.Toolbar;

abstract public class ToolbarBaseBinding2 extends ViewDataBinding {
    public ToolbarBaseBinding2(Object bindingComponent, View root, Toolbar toolbar) {
        super(bindingComponent, root, 0);
        this.toolbar = toolbar;
    }

    public final Toolbar toolbar;
}
