/*
 * Renders one purchasable coin package: its price, a coin count with any bonus highlighted, a
 * reward-VIP badge and a discount tag. Taps on the price go to the listener given at construction.
 * bindData reads the SkuSelection's item and enabled flag and sets every piece from them.
 * getCoinsStr builds the coin label, and postItemClick guards the listener call. init does
 * nothing, so all visible state comes from bindData.
 */
package com.live.videochat.module.billing.vip.item;

import app.databinding2.RewardLayoutBinding;
import vip.pager.SkuSelection;
import app.ui.dialog2.OnItemClickListener;
import app.util.DeviceUtils;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.bi.SkuItem;
import com.live.videochat.module.billing.vip.BaseView;

public class InAppView extends BaseView<RewardLayoutBinding, SkuSelection> {

    /**
     * Month count at or above which a reward is shown as lifetime VIP instead of a number of
     * months.
     */
    public static final int LIFETIME_VIP_MONTH = 1200;

    /**
     * Receives the SkuItem when the price is tapped; may be null, in which case taps do nothing.
     */
    public OnItemClickListener<SkuItem> onItemClickListener;

    public InAppView(Context context, OnItemClickListener<SkuItem> onItemClickListener) {
        super(context);
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public int getBindLayout() {
        return R.layout.inapp_include;
    }

    @Override
    public void init() {
    }

    private CharSequence getCoinsStr(SkuItem item) {
        // Without a positive bonus the label is just the base count, e.g. 100 gives "100".
        if (item.getRewardCounts() <= 0) {
            return String.valueOf(item.getCounts());
        }

        String counts = String.valueOf(item.getCounts());
        String money = App.instance.getResources().getString(R.string.coins_desc, counts, String.valueOf(item.getRewardCounts()));
        SpannableString spannable = new SpannableString(money);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(App.instance.getResources().getColor(R.color.dialog_reward_coins_color));
        // Colours from index counts.length() to the end of the formatted text; with counts "100"
        // the first three characters keep their colour and the rest takes the reward colour.
        spannable.setSpan(foregroundColorSpan, counts.length(), money.length(), 0);
        return spannable;
    }

    private void postItemClick(SkuItem item) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(item);
        }
    }


    @Override
    public void bindData(final SkuSelection selection) {
        final SkuItem skuItem = selection.item;

        mDataBinding.priceText.setText(skuItem.getPrice());
        mDataBinding.tvCoins.setText(getCoinsStr(skuItem));

        mDataBinding.priceText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                postItemClick(skuItem);
            }
        });

        // Both reward views are made visible first so a reused view shows them again; the final
        // else hides them when the item has neither reward months nor reward days.
        mDataBinding.rewardVip.setVisibility(View.VISIBLE);
        mDataBinding.saveLayout.setVisibility(View.VISIBLE);
        // Months take priority over days: the day reward is only shown when the month reward is
        // zero.
        if(skuItem.getRewardVipMonths() != 0){
            int months = skuItem.getRewardVipMonths();
            // Lifetime rewards swap the badge background and show saveCount in place of the tag
            // and percentage views.
            if(months >= LIFETIME_VIP_MONTH){
                mDataBinding.rewardVip.setText(R.string.free_lifetime_vip);
                mDataBinding.saveLayout.setBackgroundResource(R.drawable.get_coins_best_offer_sgin);
                mDataBinding.saveTag.setVisibility(View.GONE);
                mDataBinding.saveBest.setVisibility(View.GONE);
                mDataBinding.saveCount.setVisibility(View.VISIBLE);
            }else {
                String rewardFormat;
                if(months == 1){
                    rewardFormat = mDataBinding.rewardVip.getResources().getString(R.string.free_month_vip_one, months);
                }else {
                    rewardFormat = mDataBinding.rewardVip.getResources().getString(R.string.free_month_vip);
                }
                mDataBinding.rewardVip.setText(String.format(rewardFormat, months));
                // The discount is a fraction turned into a whole percent by truncation, e.g. 0.355
                // becomes "35%".
                mDataBinding.saveBest.setText((int)(skuItem.getDiscount() * 100) +"%");
            }
        }else if(skuItem.getRewardVipDays() != 0){
            String rewardFormat = mDataBinding.rewardVip.getResources().getString(R.string.free_days_vip);
            mDataBinding.rewardVip.setText(String.format(rewardFormat, skuItem.getRewardVipDays()));
            mDataBinding.saveBest.setText((int)(skuItem.getDiscount() * 100) +"%");
        }else{
            mDataBinding.rewardVip.setVisibility(View.GONE);
            mDataBinding.saveLayout.setVisibility(View.GONE);
        }
        // Tilts the badge 20 degrees only for right-to-left layouts; no rotation is set otherwise.
        if (DeviceUtils.isRtl()) {
            mDataBinding.saveLayout.setRotation(20);
        }

        // The click listener stays attached in both cases, but a disabled price view does not
        // perform clicks, so postItemClick is not reached; it is also greyed and its shadow
        // hidden.
        if(selection.enabled){
            mDataBinding.priceText.setEnabled(true);
            mDataBinding.priceText.setTextColor(getResources().getColor(R.color.coin_money));
            mDataBinding.priceShadow.setVisibility(VISIBLE);
        }else {
            mDataBinding.priceText.setEnabled(false);
            mDataBinding.priceShadow.setVisibility(INVISIBLE);
            mDataBinding.priceText.setTextColor(getContext().getResources().getColor(R.color.disable_color));
        }
    }

}
