package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.live.videochat.module.billing.SkuItemFlagView;

/**
 * Binding of layout view_buy_coins: the views its users reach by id (looked up by their id names, so a
 * view the layout lacks stays null). It has no variables.
 */
public class ViewBuyCoinsBinding extends ViewDataBinding {
    public final ImageView coinImage;
    public final TextView priceButton;
    public final TextView countsText;
    public final TextView rewardText;
    public final View buyArea;
    public final TextView vipText;
    public final View bottomView;
    public final SkuItemFlagView skuView;

    public ViewBuyCoinsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        coinImage = (ImageView) find(root, "coin_image");
        priceButton = (TextView) find(root, "price_button");
        countsText = (TextView) find(root, "counts_text");
        rewardText = (TextView) find(root, "reward_text");
        buyArea = find(root, "buy_area");
        vipText = (TextView) find(root, "vip_text");
        bottomView = find(root, "bottom_view");
        skuView = (SkuItemFlagView) find(root, "sku_view");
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
