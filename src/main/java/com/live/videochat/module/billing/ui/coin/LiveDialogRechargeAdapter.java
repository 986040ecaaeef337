/*
 * Binds one coin package into a compact two-text row. The first text holds the price, and the
 * second holds the coin count with any reward coins colored. Taps on the row root or on the price
 * text send the bound item to the shared listener. This row shows no VIP bonus line and no flag
 * badge.
 */
package com.live.videochat.module.billing.ui.coin;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.billing.model.SkuItem;
import com.live.videochat.ui.widgets.ItemClickListener2;

import app.databinding.InfoRowBinding;

import adapter.ItemViewHolder;
import adapter.BaseItemAdapter;

public final class LiveDialogRechargeAdapter extends BaseItemAdapter<SkuItem, InfoRowBinding> {

    /**
     * Read each time a tap happens. A null value makes taps do nothing, and a replacement applies
     * to rows that were already bound.
     */
    public ItemClickListener2<SkuItem> itemClickListener;

    public LiveDialogRechargeAdapter(ItemClickListener2<SkuItem> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public final void onBindItem(ItemViewHolder<InfoRowBinding> holder, final SkuItem skuItem) {
        super.onBindItem(holder, skuItem);

        InfoRowBinding binding = holder.binding;
        binding.textFirst.setText(skuItem.getPrice());
        // A reward count above zero switches to the colored text. Otherwise the text is just the
        // base count, e.g. "250".
        binding.textSecond.setText(skuItem.getRewardCounts() > 0 ? span(skuItem) : String.valueOf(skuItem.getCounts()));

        // The root layout and the first text both forward the same SkuItem, so a tap anywhere on
        // the row picks the package.
        binding.layoutRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) itemClickListener.onItemClick(skuItem);
            }
        });

        binding.textFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) itemClickListener.onItemClick(skuItem);
            }
        });
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.view_item_live_dialog_recharge;
    }

    private CharSequence span(SkuItem skuItem) {
        String countsText = String.valueOf(skuItem.getCounts());
        String rewardCountsText = String.valueOf(skuItem.getRewardCounts());
        // The base and reward counts are turned into strings first, so the index math below uses
        // the exact text that was passed in.
        String sum = App.instance.getResources().getString(R.string.coins_desc, countsText, rewardCountsText);
        SpannableString spannableString = new SpannableString(sum);
        ForegroundColorSpan coinSpan = new ForegroundColorSpan(App.instance.getResources().getColor(R.color.reward_coins_color));
        // The span runs from the length of the base count text to the end of the formatted string.
        // Counts 1000 gives countsText length 4, so coloring starts at index 4.
        spannableString.setSpan(coinSpan, countsText.length(), sum.length(), 0);

        return spannableString;
    }
}
