/*
 * Watches recharge broadcasts for successful purchases and sends them to analytics. The
 * constructor registers the receiver with MultiPaymentManager. On a success intent whose bundle
 * has a price, it logs a Facebook purchase with the price scaled by a discount, then an
 * "event_purchase" event with the attribution fields. Outside the live room, and only while
 * App.instance.isInitialized is false, it asks LuckDrawManager whether the sku allows a draw.
 */
package com.live.videochat.module.billing;

import app.billing.purchase.MultiPaymentManager;
import app.payment.paytm.LuckDrawManager;
import app.analytics3.EventTracker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.live.videochat.App;
import com.live.videochat.module.dialog.LuckDrawActivity;

import java.util.HashMap;

public class BillingTrackHelper {

    public BillingTrackHelper() {
        // The receiver field is already set here, because Java runs field initializers before the
        // constructor body.
        MultiPaymentManager.getInstance().registerRechargeReceiver(receiver);
    }

    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents that have no action are ignored.
            if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
                if (MultiPaymentManager.getInstance().isRechargeSuccess(intent)) {
                    Bundle bundle = intent.getBundleExtra("extra_bundle");
                    // The purchase events are sent only when a price string is present.
                    if (!TextUtils.isEmpty(bundle.getString("extra_price_micros"))) {
                        HashMap<String, String> eventValue = new HashMap<>();
                        for (String key : bundle.keySet()) {
                            // The bundle keys are copied for the Facebook event, leaving out
                            // extra_data and the three attribution keys; those three are added
                            // back below for event_purchase only.
                            boolean shouldSkip = TextUtils.equals(key, "extra_data") || TextUtils.equals(key, "targetJid")
                                || TextUtils.equals(key, "activityName")
                                || TextUtils.equals(key, "source");
                            if (!shouldSkip) {
                                // Values are turned into text, so a null value becomes the string
                                // "null".
                                eventValue.put(key, String.valueOf(bundle.get(key)));
                            }
                        }
                        // A missing, zero, negative or NaN discount becomes 1. Example: price 499
                        // with discount 0.8 logs 399.2, while a missing discount logs 499.
                        float discount = bundle.getFloat("extra_log_discount");
                        if (!(discount > 0f)) {
                            discount = 1f;
                        }
                        // Double.parseDouble throws NumberFormatException if the price string is
                        // not numeric.
                        EventTracker.logFacebookPurchase(Double.parseDouble(bundle.getString("extra_price_micros")) * discount, bundle.getString("extra_currency"), eventValue);
                        eventValue.put("extra_price_micros", bundle.getString("extra_price_micros"));
                        eventValue.put("extra_currency", bundle.getString("extra_currency"));
                        // Missing attribution values are sent as empty strings.
                        eventValue.put("source", bundle.getString("source", ""));
                        eventValue.put("targetJid", bundle.getString("targetJid", ""));
                        eventValue.put("activityName", bundle.getString("activityName", ""));
                        EventTracker.sendEvent("event_purchase", eventValue);
                    }
                    String source = bundle.getString("source");
                    if (!TextUtils.equals(source, "liveroom") && !App.instance.isInitialized) {
                        String sku = bundle.getString("sku");
                        // The answer arrives through a callback, which passes the purchase source
                        // on to notifyLuckDraw.
                        LuckDrawManager.getInstance().checkSku(sku, canDraw -> notifyLuckDraw(source, canDraw));
                    }
                }
            }
        }
    };

    /**
     * Opens the luck draw screen with "change", the source and 0 when a draw is allowed; otherwise
     * it does nothing.
     */
    public static void notifyLuckDraw(String source, boolean canDraw) {
        if (canDraw) {
            LuckDrawActivity.start(App.instance, "change", source, 0);
        }
    }

}
