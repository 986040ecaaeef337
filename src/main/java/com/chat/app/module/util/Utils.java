package com.chat.app.module.util;

import android.app.Activity;

import com.android.billingclient.api.Purchase;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * Small helpers of the purchase and call flows.
 */
public final class Utils {

    private Utils() {
    }

    /** Store prices come in micros: 4990000 is 4.99. */
    public static double convertMicrosToUnit(long micros) {
        return micros / 1e6;
    }

    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** Disposes every subscription that is still live and empties the collection. */
    public static void disposeAll(Collection<? extends Disposable> disposables) {
        if (disposables == null) {
            return;
        }
        for (Disposable disposable : disposables) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        disposables.clear();
    }

    /** A price must be positive to be charged or shown. */
    public static boolean isPriceValid(int price) {
        return price > 0;
    }

    /** Event parameters of a purchase; a null purchase gives an empty map. */
    public static Map<String, String> buildPurchaseParams(Purchase purchase) {
        Map<String, String> map = new HashMap<>();
        if (purchase != null) {
            if (!purchase.getSkus().isEmpty()) {
                map.put("fb_iap_product_id", purchase.getSkus().get(0));
                map.put("sku", purchase.getSkus().get(0));
            }
            map.put("orderId", purchase.getOrderId());
            map.put("fb_iap_purchase_token", purchase.getPurchaseToken());
            map.put("fb_iap_purchase_time", String.valueOf(purchase.getPurchaseTime()));
            map.put("fb_iap_subs_auto_renewing", String.valueOf(purchase.isAutoRenewing()));
            map.put("fb_iap_package_name", purchase.getPackageName());
        }
        return map;
    }
}
