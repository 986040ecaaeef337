/*
 * Abstract holder for a group LinearLayout and a Toolbar, each set once in the constructor, with
 * zero local fields so nothing is observed.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.Toolbar;

public abstract class ToolbarGroupBaseBinding extends ViewDataBinding {

    public final LinearLayout groupLayout;
    public final Toolbar toolbar;

    public ToolbarGroupBaseBinding(Object bindingComponent, View root, LinearLayout groupLayout,
            Toolbar toolbar) {
        super(bindingComponent, root, 0);
        this.groupLayout = groupLayout;
        this.toolbar = toolbar;
    }

}
