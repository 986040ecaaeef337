/*
 * Shows one subscription option from a SkuSelection and reports taps on its price or subscribe
 * button to the OnSkuClickListener given at construction. bindData hands the SkuItem to the
 * data-binding layout first. It then sets click handling and colours from the selection's enabled
 * flag, and switches to the lifetime label for very long terms.
 */
package com.live.videochat.module.billing.vip.item;

import app.databinding2.BaseSkuItemBinding;
import vip.pager.sku.OnSkuClickListener;
import vip.pager.SkuSelection;

import android.content.Context;
import android.view.View;

import com.live.videochat.india.R;
import com.live.videochat.module.bi.SkuItem;
import com.live.videochat.module.billing.vip.BaseView;

public class PriceView extends BaseView<BaseSkuItemBinding, SkuSelection> {

    /**
     * Term in months at or above which the item is shown as lifetime.
     */
    public static final int LIFETIME_VIP_MONTH = 1200;

    public OnSkuClickListener subscribeClickListener;

    public PriceView(Context context, OnSkuClickListener subscribeClickListener) {
        super(context);
        this.subscribeClickListener = subscribeClickListener;
    }

    @Override
    public int getBindLayout() {
        return R.layout.view_vip_price;
    }

    @Override
    public void init() {
    }

    @Override
    public void bindData(final SkuSelection selection) {
        final SkuItem skuItem = selection.item;
        mDataBinding.setSkuItem(skuItem);
        // Flushes the binding now, before the manual view changes below are applied.
        mDataBinding.executePendingBindings();

        boolean enable = selection.enabled;

        // Disabled items get a null listener, so neither the price text nor the subscribe button
        // reports a tap.
        mDataBinding.priceText.setOnClickListener(enable ? new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (subscribeClickListener != null) {
                    subscribeClickListener.onSkuClick(skuItem);
                }
            }
        } : null);

        if(enable){
            mDataBinding.priceText.setEnabled(true);
            mDataBinding.priceText.setTextColor(getResources().getColor(R.color.coin_money));
            mDataBinding.priceShadow.setVisibility(VISIBLE);
            mDataBinding.subscribeButton.setOnClickListener(v -> {
                if (subscribeClickListener != null) {
                    subscribeClickListener.onSkuClick(skuItem);
                }
            });
        }else {
            mDataBinding.subscribeButton.setOnClickListener(null);
            mDataBinding.priceText.setEnabled(false);
            mDataBinding.priceShadow.setVisibility(INVISIBLE);
            mDataBinding.priceText.setTextColor(getContext().getResources().getColor(R.color.disable_color));
        }

        // Either the plan's own term or its reward months reaching the threshold switches to the
        // lifetime label; otherwise these three views keep whatever visibility they already had.
        if(skuItem.getMonths() >= LIFETIME_VIP_MONTH || skuItem.getRewardVipMonths() >= LIFETIME_VIP_MONTH){
            mDataBinding.periodText.setVisibility(GONE);
            mDataBinding.titleText.setVisibility(GONE);
            mDataBinding.lifetimeText.setVisibility(VISIBLE);
        }

        mDataBinding.itemFlag.setSkuItem(skuItem);
    }


    /** The subscribe click the shared click listener runs (kind 4): reports the item like subscribeButton. */
    public static void onSkuClick(PriceView view, SkuItem skuItem, View v) {
        // Does nothing when no listener was given; the View argument is not read.
        if (view.subscribeClickListener != null) {
            view.subscribeClickListener.onSkuClick(skuItem);
        }
    }
}
