/*
 * Presents Google as a payment channel that only supplies display data: both option getters build
 * a new option with the Google icon, label "GOOGLE" and zero remaining, ignoring any item passed
 * in, while getName reports "Google".
 */
package app.billing.payment.channel.provider;

import android.os.Bundle;

import com.live.videochat.india.R;
import com.live.videochat.module.bi.SkuItem;

import java.util.List;
import java.util.Map;

import app.billing.payment.channel.PaymentCallback;
import app.billing.payment.channel.PaymentChannel;
import app.billing.payment.channel.PaymentOption;

public class GooglePaymentMethod implements PaymentChannel{

    @Override
    public PaymentOption getPaymentOption(SkuItem item) {
        PaymentOption paymentOption = new PaymentOption();
        paymentOption.iconRes = R.drawable.google_icon;
        paymentOption.remaining = 0;
        paymentOption.label = "GOOGLE";
        return paymentOption;
    }

    @Override
    public PaymentOption getDefaultOption() {
        PaymentOption paymentOption = new PaymentOption();
        paymentOption.iconRes = R.drawable.google_icon;
        paymentOption.remaining = 0;
        paymentOption.label = "GOOGLE";
        return paymentOption;
    }

    @Override
    public void purchase(SkuItem skuItem, PaymentCallback callback) {

    }

    @Override
    public void setSource(String source) {

    }

    @Override
    public void setTargetJid(String targetJid) {

    }

    @Override
    public void setExtras(Bundle bundle) {

    }

    @Override
    public Map<Integer, List<SkuItem>> getSkuMap() {
        // Returns null rather than an empty map, so callers reading this channel's SKU groups must
        // check for null.
        return null;
    }

    @Override
    public void setActivityName(String activityName) {

    }

    @Override
    public void reset() {

    }

    @Override
    public String getName() {
        // Differs in case from the option label "GOOGLE", so code matching channels by name needs
        // this exact string.
        return "Google";
    }


}
