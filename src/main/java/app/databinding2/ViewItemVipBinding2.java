package app.databinding2;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.live.videochat.module.billing.SkuItemFlagView;

/**
 * Binding of layout view_item_vip: the views its users reach by id (looked up by their id names, so a
 * view the layout lacks stays null). It has no variables.
 */
public class ViewItemVipBinding2 extends ViewDataBinding {
    public final TextView lifetimeText;
    public final TextView nameText;
    public final TextView priceText;
    public final SkuItemFlagView skuView;
    public final TextView unitText;

    public ViewItemVipBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        lifetimeText = (TextView) find(root, "lifetime_text");
        nameText = (TextView) find(root, "name_text");
        priceText = (TextView) find(root, "price_text");
        skuView = (SkuItemFlagView) find(root, "sku_view");
        unitText = (TextView) find(root, "tv_month_unit");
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
