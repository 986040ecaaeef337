package app.databinding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout base_profile: the views its users reach by id (looked up by their id names, so a
 * view the layout lacks stays null). It has no variables.
 */
public class BaseProfileBinding extends ViewDataBinding {
    public final ImageView avatarImage;
    public final ImageView backImage;
    public final TextView coinVipText;
    public final TextView nameText;
    public final View rootLayout;
    public final TextView titleText;
    public final ViewGroup container;

    public BaseProfileBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        avatarImage = (ImageView) find(root, "avatar_image");
        backImage = (ImageView) find(root, "back_image");
        coinVipText = (TextView) find(root, "coin_vip_text");
        nameText = (TextView) find(root, "name_text");
        rootLayout = find(root, "root_layout");
        titleText = (TextView) find(root, "title_text");
        container = (ViewGroup) find(root, "container");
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
