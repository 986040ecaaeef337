/*
 * Binds a VIP plan SkuItem into its row: price, display name and a month unit. Tapping the row or
 * the price sends the item to the shared click listener. Plans of 1200 months or more, counting
 * bonus months, swap the name and unit for a lifetime label. Plans with a discount move the sku
 * view so it starts at the end of the month unit.
 */
package vip.pager.sku;

import app.databinding2.ViewItemVipBinding2;
import app.live.call.callback.AppUtils;
import app.ui.dialog2.OnItemClickListener;
import app.adapter.BindingHolder;
import app.core.main.ui.common.adapter.binder.ItemBinder;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.bi.SkuItem;

public class VipSkuItemBinder extends ItemBinder<SkuItem, ViewItemVipBinding2> {

    public OnItemClickListener<SkuItem> listener;

    public VipSkuItemBinder(OnItemClickListener<SkuItem> listener) {
        this.listener = listener;
    }

    @Override
    public void bind(BindingHolder<ViewItemVipBinding2> holder, SkuItem item) {
        holder.binding.setVariable(getBindingVariable(), item);
        // Pending data-binding work runs now, so the manual setText and color calls below are
        // applied after it and are not replaced by it.
        holder.binding.executePendingBindings();
        holder.binding.priceText.setText(item.getPrice());
        holder.binding.nameText.setText(AppUtils.getSkuDisplayName(item));
        // The plural unit is used only above one month; for example, 3 shows vip_months, while 1
        // shows month.
        holder.binding.unitText.setText(item.getMonths() > 1 ? R.string.vip_months : R.string.month);
        holder.binding.priceText.setTextColor(App.instance.getResources().getColor(R.color.camera_layer_back));
        // The root and the price text get the same handler because the price view takes its own
        // clicks; a null listener makes both taps do nothing.
        holder.binding.getRoot().setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(item);
            }
        });
        holder.binding.priceText.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(item);
            }
        });
        // 1200 months or more is shown as a lifetime plan.
        if (item.getMonths() < 1200 && item.getRewardVipMonths() < 1200) {
            if (item.getDiscount() > 0.0f) {
                // Only the discounted, non-lifetime case changes the constraint, placing skuView
                // to the end of tv_month_unit.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.binding.skuView.getLayoutParams();
                layoutParams.startToEnd = R.id.tv_month_unit;
                holder.binding.skuView.setLayoutParams(layoutParams);
            }
        } else {
            // Hides the name and unit and shows the lifetime label; nothing in this method
            // reverses these visibility changes.
            holder.binding.nameText.setVisibility(View.GONE);
            holder.binding.unitText.setVisibility(View.GONE);
            holder.binding.lifetimeText.setVisibility(View.VISIBLE);
        }
        // The sku view gets the item last, after its layout params may have changed.
        holder.binding.skuView.setSkuItem(item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_vip;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }
}
