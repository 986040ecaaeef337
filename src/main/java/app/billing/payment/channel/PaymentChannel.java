/*
 * Common contract for payment providers: callers set source, target, activity name and extras,
 * then call purchase for a SKU; the SKU map and options describe what is offered, and reset
 * releases held state.
 */
package app.billing.payment.channel;

import android.os.Bundle;

import com.live.videochat.module.bi.SkuItem;

import java.util.List;
import java.util.Map;

public interface PaymentChannel {
    void purchase(SkuItem skuItem, PaymentCallback callback);

    Map<Integer, List<SkuItem>> getSkuMap();

    String getName();

    PaymentOption getPaymentOption(SkuItem skuItem);

    PaymentOption getDefaultOption();

    void reset();

    void setSource(String source);

    void setExtras(Bundle bundle);

    void setTargetJid(String targetUserId);

    void setActivityName(String activityName);
}
