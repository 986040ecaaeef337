package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.chat.menu.action.MenuAction;

/**
 * Base of the item_text binding (FrameTextBinding): the menu row's title view and its model, the
 * MenuAction shown in it. MenuAdapter sets the model through setAction and reads root.
 */
public abstract class HeaderTextBinding extends ViewDataBinding {
    public final TextView titleView;
    public final View root;
    public MenuAction mModel;

    public HeaderTextBinding(Object bindingComponent, View root, TextView titleView) {
        super(bindingComponent, root, 0);
        this.root = root;
        this.titleView = titleView;
    }

    public abstract void setModel(MenuAction model);

    /** The row's action; the layout's variable is model. */
    public void setAction(MenuAction action) {
        setModel(action);
    }
}
