package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout skuitem_flag_view: the views its users reach by id (looked up by their id names, so a
 * view the layout lacks stays null). It has no variables.
 */
public class SkuitemFlagViewBinding extends ViewDataBinding {
    public final ImageView saveIcon;
    public final TextView discountText;
    public final TextView bestOfferText;
    public final View flagBackground;

    public SkuitemFlagViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        saveIcon = (ImageView) find(root, "save_icon");
        discountText = (TextView) find(root, "discount_text");
        bestOfferText = (TextView) find(root, "best_offer_text");
        flagBackground = find(root, "flag_background");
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
