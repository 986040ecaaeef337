package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

/**
 * Binding of layout upi_item_select_layout: the views its users reach by id (looked up by their id names, so a
 * view the layout lacks stays null). It has no variables.
 */
public class UpiItemSelectLayoutBinding extends ViewDataBinding {
    public final ImageView checkView;
    public final RoundedImageView iconView;
    public final View itemContainer;
    public final TextView labelView;

    public UpiItemSelectLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        checkView = (ImageView) find(root, "check_view");
        iconView = (RoundedImageView) find(root, "icon_view");
        itemContainer = find(root, "item_container");
        labelView = (TextView) find(root, "label_view");
    }

    static View find(View root, String idName) {
        int id = root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName());
        return id == 0 ? null : root.findViewById(id);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
