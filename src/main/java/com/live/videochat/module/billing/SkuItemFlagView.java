/*
 * Shows a tilted corner flag for an item's discount, reading the discount from any of several item
 * or payment-info types. Each setter reads one float and applies the same rule: zero hides the
 * whole view, -1 shows the best-offer label on its own background, and any other value shows the
 * save icon with a whole-number percentage. The flag is then rotated 20 degrees one way under a
 * right-to-left layout and 20 degrees the other way otherwise, so the tilt mirrors with the
 * reading direction.
 */
package com.live.videochat.module.billing;

import androidx.databinding.DataBindingUtil;

import app.databinding2.SkuitemFlagViewBinding;
import app.util.DeviceUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.bi.SkuItem;

public class SkuItemFlagView extends FrameLayout {

    /**
     * Inflated once in the constructor and attached to this frame; every setter toggles the child
     * views it holds.
     */
    public SkuitemFlagViewBinding mFlagViewBinding;

    public SkuItemFlagView(Context context) {
        this(context, null);
    }

    public SkuItemFlagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the inflated children paint, so this frame's own draw pass is skipped.
        setWillNotDraw(true);
        // Passing this view as parent with attach set to true makes the layout's root a child of
        // this frame.
        mFlagViewBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.skuitem_flag_view, this, true);
    }

    /** The store's copy of a sku (the payment-channel screens) shows the same flag. */
    public void setSkuItem(com.live.videochat.module.billing.model.SkuItem skuItem) {
        showDiscount(skuItem.getDiscount());
    }

    /**
     * The bi-module item goes through the same display rule as the store copy above.
     */
    public void setSkuItem(SkuItem skuItem) {
        showDiscount(skuItem.getDiscount());
    }

    /**
     * Exact float comparisons: 0 and -1 act as markers, and any other value is taken as a fraction
     * to show as a percentage.
     */
    private void showDiscount(float discount) {
        if (discount == 0) {
            setVisibility(View.GONE);
            return;
        }
        // Set visible again because an earlier zero discount may have hidden this view.
        setVisibility(View.VISIBLE);
        if (discount == -1.0F) {
            // Best-offer mode hides the icon and percentage and shows only the label.
            mFlagViewBinding.saveIcon.setVisibility(View.GONE);
            mFlagViewBinding.discountText.setVisibility(View.GONE);
            mFlagViewBinding.bestOfferText.setVisibility(VISIBLE);
            mFlagViewBinding.flagBackground.setBackgroundResource(R.drawable.get_coins_best_offer_sgin);
        } else {
            // Each branch sets all three children and the background, so switching between modes
            // leaves no view from the other mode showing.
            mFlagViewBinding.flagBackground.setBackgroundResource(R.drawable.get_coins_save_sgin);
            mFlagViewBinding.saveIcon.setVisibility(View.VISIBLE);
            mFlagViewBinding.discountText.setVisibility(View.VISIBLE);
            mFlagViewBinding.bestOfferText.setVisibility(GONE);
            // The cast truncates toward zero, e.g. 0.255 gives 25.5, which becomes 25 and shows
            // "25%".
            mFlagViewBinding.discountText.setText((int) (discount * 100) + "%");
        }
        // Positive rotation turns clockwise; the sign flips with layout direction.
        if (DeviceUtils.isRtl()) {
            setRotation(20);
        } else {
            setRotation(-20);
        }
    }

    /**
     * Same rule as showDiscount, applied inline to the discount field of this info type.
     */
    public void setPayTMItem(VCProto.PayTMUPIInfo tmupiInfo) {
        float discount = tmupiInfo.discount;
        if (discount == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        if (discount == -1.0F) {
            mFlagViewBinding.saveIcon.setVisibility(View.GONE);
            mFlagViewBinding.discountText.setVisibility(View.GONE);
            mFlagViewBinding.bestOfferText.setVisibility(VISIBLE);
            mFlagViewBinding.flagBackground.setBackgroundResource(R.drawable.get_coins_best_offer_sgin);
        } else {
            mFlagViewBinding.flagBackground.setBackgroundResource(R.drawable.get_coins_save_sgin);
            mFlagViewBinding.saveIcon.setVisibility(View.VISIBLE);
            mFlagViewBinding.discountText.setVisibility(View.VISIBLE);
            mFlagViewBinding.bestOfferText.setVisibility(GONE);
            mFlagViewBinding.discountText.setText((int) (discount * 100) + "%");
        }
        if (DeviceUtils.isRtl()) {
            setRotation(20);
        } else {
            setRotation(-20);
        }
    }

    /**
     * Despite its name, this overload reads the discount from the GPInfo type and applies the same
     * rule.
     */
    public void setPayTMItem(VCProto.GPInfo info) {
        float discount = info.discount;
        if (discount == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        if (discount == -1.0F) {
            mFlagViewBinding.saveIcon.setVisibility(View.GONE);
            mFlagViewBinding.discountText.setVisibility(View.GONE);
            mFlagViewBinding.bestOfferText.setVisibility(VISIBLE);
            mFlagViewBinding.flagBackground.setBackgroundResource(R.drawable.get_coins_best_offer_sgin);
        } else {
            mFlagViewBinding.flagBackground.setBackgroundResource(R.drawable.get_coins_save_sgin);
            mFlagViewBinding.saveIcon.setVisibility(View.VISIBLE);
            mFlagViewBinding.discountText.setVisibility(View.VISIBLE);
            mFlagViewBinding.bestOfferText.setVisibility(GONE);
            mFlagViewBinding.discountText.setText((int) (discount * 100) + "%");
        }
        if (DeviceUtils.isRtl()) {
            setRotation(20);
        } else {
            setRotation(-20);
        }
    }

    /**
     * Same rule again, using the discount of the PTMPyInfo type.
     */
    public void setPayTMItem(VCProto.PTMPyInfo ptmPyInfo) {
        float discount = ptmPyInfo.discount;
        if (discount == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        if (discount == -1.0F) {
            mFlagViewBinding.saveIcon.setVisibility(View.GONE);
            mFlagViewBinding.discountText.setVisibility(View.GONE);
            mFlagViewBinding.bestOfferText.setVisibility(VISIBLE);
            mFlagViewBinding.flagBackground.setBackgroundResource(R.drawable.get_coins_best_offer_sgin);
        } else {
            mFlagViewBinding.flagBackground.setBackgroundResource(R.drawable.get_coins_save_sgin);
            mFlagViewBinding.saveIcon.setVisibility(View.VISIBLE);
            mFlagViewBinding.discountText.setVisibility(View.VISIBLE);
            mFlagViewBinding.bestOfferText.setVisibility(GONE);
            mFlagViewBinding.discountText.setText((int) (discount * 100) + "%");
        }
        if (DeviceUtils.isRtl()) {
            setRotation(20);
        } else {
            setRotation(-20);
        }
    }
}
