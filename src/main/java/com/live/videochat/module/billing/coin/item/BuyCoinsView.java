/*
 * Shows one coin-pack offer as a tappable card, filled in only by bindDataByPosition, since
 * bindData and init do nothing. From a SkuItem and its position it picks a coin image and sets the
 * price, coin count, bonus coins and a VIP-reward line. Taps on the price button or the buy area
 * report the item to subscribeClickListener, as the static onSkuClick does. When the item carries
 * no VIP reward, the VIP line is hidden and the card's margins are tightened.
 */
package com.live.videochat.module.billing.coin.item;

import app.databinding2.ViewBuyCoinsBinding;
import vip.pager.sku.OnSkuClickListener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.live.videochat.india.R;
import com.live.videochat.module.bi.SkuItem;
import com.live.videochat.module.billing.vip.BaseView;

public class BuyCoinsView extends BaseView<ViewBuyCoinsBinding, Object> {
    /**
     * Reward months of 1200 or more get the lifetime text instead of a month count.
     */
    public static final int LIFETIME_VIP_MONTH = 1200;
    /**
     * May be null, and is read at tap time, so a null listener just makes taps do nothing.
     */
    public OnSkuClickListener subscribeClickListener;

    public BuyCoinsView(Context context, OnSkuClickListener subscribeClickListener) {
        super(context);
        this.subscribeClickListener = subscribeClickListener;
        // Turning both clips off lets child views draw past this view's bounds and padding.
        setClipChildren(false);
        setClipToPadding(false);
    }

    /**
     * Turns a dp value into pixels by multiplying by screen density and rounding half up: 20 at
     * density 2.75 gives 55 + 0.5 = 55.5, truncated to 55. It needs mDataBinding, so it works only
     * after binding.
     */
    private int getDpSize(int pxValue) {
        float scale = this.mDataBinding.coinImage.getResources().getDisplayMetrics().density;
        return (int) (pxValue * scale + 0.5);
    }

    @SuppressLint("SetTextI18n")
    public void bindDataByPosition(SkuItem skuItem, int offset) {
        // offset is a 1-based position: 1 to 4 each get their own image, and any other value,
        // including 0, negatives or 5 and up, gets the fifth.
        switch (offset) {
            case 1:
                mDataBinding.coinImage.setImageResource(R.drawable.buy_coins_1);
                break;
            case 2:
                mDataBinding.coinImage.setImageResource(R.drawable.buy_coins_2);
                break;
            case 3:
                mDataBinding.coinImage.setImageResource(R.drawable.buy_coins_3);
                break;
            case 4:
                mDataBinding.coinImage.setImageResource(R.drawable.buy_coins_4);
                break;
            default:
                mDataBinding.coinImage.setImageResource(R.drawable.buy_coins_5);
                break;
        }
        mDataBinding.priceButton.setText(skuItem.getPrice());
        mDataBinding.countsText.setText(String.valueOf(skuItem.getCounts()));
        int rewardCounts = skuItem.getRewardCounts();
        // Zero bonus coins hides the reward line, but its text is still set below.
        mDataBinding.rewardText.setVisibility(rewardCounts == 0 ? GONE : VISIBLE);
        mDataBinding.rewardText.setText(getContext().getString(R.string.give_coins, String.valueOf(skuItem.getRewardCounts())));

        // The lambda captures this call's skuItem, so rebinding replaces the handler and taps
        // report the newest item.
        mDataBinding.priceButton.setOnClickListener(v -> {
            if (subscribeClickListener != null) {
                subscribeClickListener.onSkuClick(skuItem);
            }
        });
        mDataBinding.buyArea.setOnClickListener(v -> {
            if (subscribeClickListener != null) {
                subscribeClickListener.onSkuClick(skuItem);
            }
        });
        // Made visible first because the no-reward branch below hides it, and a view bound again
        // must show it again.
        mDataBinding.vipText.setVisibility(VISIBLE);
        // Months win over days: an item with 3 months and 7 days shows only the month text.
        if (skuItem.getRewardVipMonths() != 0) {
            int rewardVipMonths = skuItem.getRewardVipMonths();
            if (rewardVipMonths >= LIFETIME_VIP_MONTH){
                mDataBinding.vipText.setText(R.string.free_lifetime_vip);
            } else {
                String vip;
                // Exactly one month uses the singular string. Both strings are then run through
                // String.format with the month count.
                if (rewardVipMonths == 1) {
                    vip = mDataBinding.vipText.getResources().getString(R.string.free_month_vip_one, rewardVipMonths);
                }else {
                    vip = mDataBinding.vipText.getResources().getString(R.string.free_month_vip);
                }
                mDataBinding.vipText.setText(String.format(vip, rewardVipMonths));
            }
        } else if (skuItem.getRewardVipDays() != 0) {
            mDataBinding.vipText.setText(String.format(getResources().getString(R.string.free_days_vip), skuItem.getRewardVipDays()));
        }else {
            // No month or day reward: the VIP line goes away and the coin image and bottom view
            // get fixed 20dp, 14dp and 20dp margins.
            mDataBinding.vipText.setVisibility(GONE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mDataBinding.coinImage.getLayoutParams();
            layoutParams.topMargin = getDpSize(20);
            mDataBinding.coinImage.setLayoutParams(layoutParams);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mDataBinding.bottomView.getLayoutParams();
            params.topMargin = getDpSize(14);
            params.bottomMargin = getDpSize(20);
            mDataBinding.bottomView.setLayoutParams(params);
        }
        mDataBinding.skuView.setSkuItem(skuItem);
    }

    /**
     * Does nothing; content arrives only through bindDataByPosition.
     */
    @Override
    public void bindData(Object o) {

    }

    @Override
    public void init() {

    }

    @Override
    public int getBindLayout() {
        return R.layout.view_buy_coins;
    }

    /** The item click the shared click listeners run (kind 1): reports the item like priceButton. */
    public static void onSkuClick(BuyCoinsView view, SkuItem skuItem, View v) {
        if (view.subscribeClickListener != null) {
            view.subscribeClickListener.onSkuClick(skuItem);
        }
    }
}
