package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the item_permission_status binding (ActionItemBinding, which the mapper builds): the
 * row's root layout, which PermissionAdapter enables or disables by the permission's state.
 */
public abstract class ActionItemBindingBase extends ViewDataBinding {
    public final LinearLayout rootLayout;

    public ActionItemBindingBase(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }
}
