/*
 * Reacts to a main info response by rebuilding the sku cache and then asking the payment listener
 * to query purchase history.
 */
package app.billing.store;

import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.utility.ResultCallback;

import app.payment2.GooglePayPayment;

public final class MainInfoCallback implements ResultCallback<VCProto.MainInfoResponse> {
    public final SkuCache skuCache;

    public MainInfoCallback(SkuCache skuCache) {
        this.skuCache = skuCache;
    }

    @Override
    public final void onResult(VCProto.MainInfoResponse mainInfo) {
        // Acts only on status 1; a null response or any other status leaves both the cache and the
        // listener untouched.
        if (mainInfo != null && mainInfo.status == 1) {
            skuCache.refreshCache();

            SkuCacheListener listener = skuCache.listener;
            if (listener != null) {
                ((GooglePayPayment) listener).queryPurchaseHistory();
            }
        }
    }
}
