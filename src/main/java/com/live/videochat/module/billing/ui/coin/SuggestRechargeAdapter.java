/*
 * Binds one coin package into the suggest-recharge row. The row shows the price, the coin count
 * with reward coins colored, a free VIP line and a flag badge. Taps on the container or the title
 * send the bound item to the shared listener. In this layout the title view holds the price and
 * the price view holds the coin text.
 */
package com.live.videochat.module.billing.ui.coin;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.billing.model.SkuItem;
import com.live.videochat.ui.widgets.ItemClickListener2;

import app.databinding.SkuItemBinding3;

import adapter.ItemViewHolder;
import adapter.BaseItemAdapter;

public final class SuggestRechargeAdapter extends BaseItemAdapter<SkuItem, SkuItemBinding3> {

    /**
     * Read each time a tap happens. A null value makes taps no-ops, and a replacement applies to
     * rows that were already bound.
     */
    public ItemClickListener2<SkuItem> itemClickListener;

    public SuggestRechargeAdapter(ItemClickListener2<SkuItem> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public final void onBindItem(ItemViewHolder<SkuItemBinding3> holder, final SkuItem skuItem) {
        super.onBindItem(holder, skuItem);

        SkuItemBinding3 binding = holder.binding;
        binding.titleView.setText(skuItem.getPrice());
        // A reward count above zero uses the span text; otherwise the view shows only the base
        // count, e.g. "300".
        binding.priceView.setText(skuItem.getRewardCounts() > 0 ? span(skuItem) : String.valueOf(skuItem.getCounts()));


        // The container and the title both forward the same SkuItem, so either tap chooses the
        // package.
        binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) itemClickListener.onItemClick(skuItem);
            }
        });

        binding.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) itemClickListener.onItemClick(skuItem);
            }
        });


        // Made visible again first, because a reused holder may have been hidden by an earlier
        // item without a VIP reward.
        binding.subtitleView.setVisibility(View.VISIBLE);
        // Months take priority over days when an item has both.
        if (skuItem.getRewardVipMonths() != 0) {
            final int vipMonth = skuItem.getRewardVipMonths();
            // 1200 months and more are shown as lifetime VIP
            if (vipMonth >= 1200) {
                binding.subtitleView.setText(R.string.free_lifetime_vip);
            } else {
                String resText;
                // Both strings then go through String.format with vipMonth. For example, 6 months
                // formats free_month_vip with 6.
                if (vipMonth == 1) {
                    resText = binding.subtitleView.getResources().getString(R.string.free_month_vip_one, vipMonth);
                } else {
                    resText = binding.subtitleView.getResources().getString(R.string.free_month_vip);
                }

                binding.subtitleView.setText(String.format(resText, vipMonth));
            }

        } else if (skuItem.getRewardVipDays() != 0) {
            String resText = binding.subtitleView.getResources().getString(R.string.free_days_vip);
            // For example, 7 days formats free_days_vip with 7.
            binding.subtitleView.setText(String.format(resText, skuItem.getRewardVipDays()));

        } else {
            // With neither a months nor a days reward, the subtitle is hidden.
            binding.subtitleView.setVisibility(View.GONE);
        }


        // The flag view receives the whole item and decides its own badge from it.
        binding.skuFlagView.setSkuItem(skuItem);
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.view_item_live_suggest_recharge;
    }

    private CharSequence span(SkuItem skuItem) {
        // The coloring begins at the length of the base count text and runs to the end. Counts
        // 1000 gives length 4, so everything from index 4 of the formatted coins_desc text is
        // colored.
        String countsText = String.valueOf(skuItem.getCounts());
        String rewardCountsText = String.valueOf(skuItem.getRewardCounts());
        String sum = App.instance.getResources().getString(R.string.coins_desc, countsText, rewardCountsText);
        SpannableString spannableString = new SpannableString(sum);
        ForegroundColorSpan coinSpan = new ForegroundColorSpan(App.instance.getResources().getColor(R.color.reward_coins_color));
        spannableString.setSpan(coinSpan, countsText.length(), sum.length(), 0);

        return spannableString;
    }
}
