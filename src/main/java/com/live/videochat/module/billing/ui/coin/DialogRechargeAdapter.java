/*
 * Binds one coin package into a recharge-dialog row, and the base adapter inflates that row from
 * getLayoutId and calls onBindItem for each item. The row shows the price, the coin count, any
 * free VIP bonus line and a flag badge. Taps on the row's action view or its price go to a shared
 * item listener. When the package has reward coins, span builds a title with those coins colored.
 */
package com.live.videochat.module.billing.ui.coin;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.billing.model.SkuItem;
import com.live.videochat.ui.widgets.ItemClickListener2;

import app.databinding.SkuItemBinding;

import adapter.ItemViewHolder;
import adapter.BaseItemAdapter;

public final class DialogRechargeAdapter extends BaseItemAdapter<SkuItem, SkuItemBinding> {

    /**
     * Public and mutable. Each click reads it again, so a listener swapped or cleared after
     * binding applies to the next tap, and a null value turns taps into no-ops.
     */
    public ItemClickListener2<SkuItem> itemClickListener;

    public DialogRechargeAdapter(ItemClickListener2<SkuItem> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public final void onBindItem(ItemViewHolder<SkuItemBinding> holder, final SkuItem skuItem) {
        super.onBindItem(holder, skuItem);

        SkuItemBinding binding = holder.binding;
        binding.priceView.setText(skuItem.getPrice());
        // Only a positive reward count uses the styled text from span. With a reward of 0 or below
        // the title is the bare base count, so counts 500 shows "500".
        binding.titleView.setText(skuItem.getRewardCounts() > 0 ? span(skuItem) : String.valueOf(skuItem.getCounts()));

        // The action view and the price view both report the same bound SkuItem, so a tap on
        // either one counts as choosing the whole package.
        binding.actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) itemClickListener.onItemClick(skuItem);
            }
        });

        binding.priceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) itemClickListener.onItemClick(skuItem);
            }
        });

        // The line is reset to visible first, because a reused holder may still be GONE from an
        // earlier item that had no VIP reward.
        binding.originalPriceView.setVisibility(View.VISIBLE);
        // Months are checked before days, so an item that has both shows only the months text.
        if (skuItem.getRewardVipMonths() != 0) {
            final int vipMonth = skuItem.getRewardVipMonths();
            // 1200 months and more are shown as lifetime VIP
            if (vipMonth >= 1200) {
                binding.originalPriceView.setText(R.string.free_lifetime_vip);
            } else {
                String resText;
                // Whichever string is chosen, it then goes through String.format with vipMonth.
                // For example, 3 months formats free_month_vip with 3.
                if (vipMonth == 1) {
                    resText = binding.originalPriceView.getResources().getString(R.string.free_month_vip_one, vipMonth);
                } else {
                    resText = binding.originalPriceView.getResources().getString(R.string.free_month_vip);
                }

                binding.originalPriceView.setText(String.format(resText, vipMonth));
            }

        } else if (skuItem.getRewardVipDays() != 0) {
            String resText = binding.originalPriceView.getResources().getString(R.string.free_days_vip);
            // Days use a single format string, so 7 days formats free_days_vip with 7.
            binding.originalPriceView.setText(String.format(resText, skuItem.getRewardVipDays()));

        } else {
            // An item with no VIP reward of either kind hides the line.
            binding.originalPriceView.setVisibility(View.GONE);
        }

        // The flag view gets the whole item and works out its own badge from it.
        binding.flagView.setSkuItem(skuItem);
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.view_item_dialog_recharge;
    }

    private CharSequence span(SkuItem skuItem) {
        // The color starts at the index equal to the length of the base count text and runs to the
        // end. With counts 100 and reward 20, countsText "100" gives a span from index 3 to the
        // end of the formatted coins_desc string.
        String countsText = String.valueOf(skuItem.getCounts());
        String rewardCountsText = String.valueOf(skuItem.getRewardCounts());
        String sum = App.instance.getResources().getString(R.string.coins_desc, countsText, rewardCountsText);
        SpannableString spannableString = new SpannableString(sum);
        // This adapter colors with dialog_reward_coins_color, while the other two recharge
        // adapters use reward_coins_color.
        ForegroundColorSpan coinSpan = new ForegroundColorSpan(App.instance.getResources().getColor(R.color.dialog_reward_coins_color));
        spannableString.setSpan(coinSpan, countsText.length(), sum.length(), 0);

        return spannableString;
    }
}
