/*
 * Binds VIP subscription SkuItems into the view_item_vip layout for a list adapter. It fills the
 * price, display name and month-unit text, and routes root and price clicks through wrappers with
 * action codes 1 and 3. SKUs with very long terms show the name view in place of the count and
 * unit. Otherwise, discounted SKUs pin their flag view to the month-unit text.
 */
package app.vip.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.billing.model.SkuItem;
import com.live.videochat.module.billing.ui.coin.TagClickListener;
import com.live.videochat.ui.widgets.ItemClickListener2;

import app.databinding.SkuItemBinding4;

import app.chat.entry.PromoClickListener;

import app.format.GiftHelper;

import adapter.ItemViewHolder;
import adapter.BaseItemAdapter;

public final class VipItemAdapter extends BaseItemAdapter<SkuItem, SkuItemBinding4> {

    /**
     * Click listener supplied by the owner of the adapter.
     */
    public ItemClickListener2<SkuItem> listener;

    public VipItemAdapter(ItemClickListener2<SkuItem> listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_vip;
    }

    @Override
    public int getItemSpan() {
        return 0;
    }

    @Override
    public void bindItem(ItemViewHolder<SkuItemBinding4> holder, SkuItem item) {
        super.bindItem(holder, item);
        SkuItemBinding4 binding = holder.binding;
        binding.priceText.setText(item.getPrice());
        binding.countText.setText(GiftHelper.getSkuDisplayName(item));
        // Chooses the plural unit for more than one month: for example, 3 months gives vip_months
        // and 1 month gives month.
        binding.originalPriceText.setText(item.getMonths() > 1 ? R.string.vip_months : R.string.month);
        int normalPriceColor = App.instance.getResources().getColor(R.color.camera_layer_back);
        binding.priceText.setTextColor(normalPriceColor);
        binding.mRoot.setOnClickListener(new TagClickListener(this, item, 1));
        binding.priceText.setOnClickListener(new PromoClickListener(this, item, 3));
        // The threshold is 12 * 100 = 1200 months, checked against both the base months and the
        // reward months; either one reaching it hides the count and unit text.
        if (item.getMonths() >= 12 * 100 || item.getRewardVipMonths() >= 12 * 100) {
            binding.countText.setVisibility(View.GONE);
            binding.originalPriceText.setVisibility(View.GONE);
            binding.nameText.setVisibility(View.VISIBLE);
        } else {
            // A discount of exactly 0 leaves the flag view's layout params unchanged.
            if (item.getDiscount() > 0f) {
                // constrain the flag view to the month unit text
                ConstraintLayout.LayoutParams flagLayoutParams = (ConstraintLayout.LayoutParams) binding.flagView.getLayoutParams();
                flagLayoutParams.startToEnd = R.id.tv_month_unit;
                binding.flagView.setLayoutParams(flagLayoutParams);
            }
        }
        // The flag view always receives the item, whichever branch above ran.
        binding.flagView.setSkuItem(item);
    }

}
