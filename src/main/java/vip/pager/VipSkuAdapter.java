package vip.pager;

import vip.pager.sku.VipSkuItemBinder;
import app.live.call.feature.vip.product.SkuItemBinder;
import app.ui.dialog2.OnItemClickListener;
import app.live.call.ui.widget.adapter.typed.BaseItemBinder;
import app.live.call.ui.widget.adapter.typed.MessageBinder;
import app.live.call.ui.widget.adapter.typed.TypedListAdapter;

import com.live.videochat.module.bi.SkuItem;

import java.util.ArrayList;

/**
 * Lists SKU items, choosing a row layout per item by whether it is a VIP item.
 */
public class VipSkuAdapter extends TypedListAdapter {

    public OnItemClickListener listener;

    public VipSkuAdapter(OnItemClickListener listener) {
        super(new ArrayList());
        this.listener = listener;
        register(SkuItem.class);
        MessageBinder<SkuItem> binder = new MessageBinder<>(this,  SkuItem.class);
        // Both binders share one click listener, so a tap reports the item the same way whichever
        // layout shows it.
        binder.binders = new BaseItemBinder[]{new VipSkuItemBinder(listener),
                                            new SkuItemBinder(listener)};

        // VIP items go to VipSkuItemBinder and every other item to SkuItemBinder.
        binder.setTypeSelector(item -> {
            if (item.isVipItem()) {
                return VipSkuItemBinder.class;
            }
            return SkuItemBinder.class;
        });
    }
}
