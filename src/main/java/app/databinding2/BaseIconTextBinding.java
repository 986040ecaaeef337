package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout base_icon_text: the views its users reach by id (looked up by their id names, so a
 * view the layout lacks stays null). It has no variables.
 */
public class BaseIconTextBinding extends ViewDataBinding {
    public final TextView label;
    public final ImageView primaryImage;
    public final ImageView secondaryImage;

    public BaseIconTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        label = (TextView) find(root, "label");
        primaryImage = (ImageView) find(root, "primary_image");
        secondaryImage = (ImageView) find(root, "secondary_image");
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
