/*
 * Builds a list adapter for SKU rows that draws VIP plans with the VIP row binder and coin
 * packages with the recharge dialog's row binder. Both binders share the same click listener. A
 * type selector picks the binder for each item.
 */
package vip.pager;

import vip.pager.sku.VipSkuItemBinder;
import app.billing.multipay.DialogRechargeBinder;
import app.ui.dialog2.OnItemClickListener;
import adapter.BaseItemAdapter;
import app.ui.dialog2.multitype.binder.MessageBinder;
import adapter.ItemAdapter;
import adapter.TypeSelector;

import com.live.videochat.module.bi.SkuItem;

import java.util.ArrayList;

public class VipSkuAdapter extends ItemAdapter {

    public OnItemClickListener listener;

    public VipSkuAdapter(OnItemClickListener listener) {
        // Starts with an empty list, so rows appear only after items are supplied later.
        super(new ArrayList());
        this.listener = listener;
        // SkuItem is registered as the item class. The MessageBinder below then chooses between
        // the two candidate binders for each item.
        register(SkuItem.class);
        MessageBinder<SkuItem> binder = new MessageBinder<>(this,  SkuItem.class);
        binder.binders = new BaseItemAdapter[]{new VipSkuItemBinder(listener),
                                            new DialogRechargeBinder(listener)};

        // VIP items go to VipSkuItemBinder and every other item (a coin package) to the recharge
        // dialog's coin row, which binds in any adapter.
        binder.setTypeSelector(new TypeSelector() {
            @Override
            public Class getTargetClass(Object item) {
                // The cast assumes every item in this adapter is a SkuItem; any other type fails
                // here.
                if (((SkuItem) item).isVipItem()) {
                    return VipSkuItemBinder.class;
                }
                return DialogRechargeBinder.class;
            }
        });
    }
}
