/*
 * Starts the web payment result screen, but only when the caller's bundle carries an order URL and
 * a payment type. The whole bundle is forwarded under one extra.
 */
package com.live.videochat.module.billing.fpay;

import app.payment.paytm.PaymentListener;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.live.videochat.module.billing.BaseWebPResultActivity;

public class FPWebResultActivity extends BaseWebPResultActivity implements PaymentListener {

    public static void start(Context context, Bundle bundle) {
        if (bundle == null) {
            throw new RuntimeException("bundle should not be null");
        }
        if (!bundle.containsKey("EXTRA_URL")) {
            throw new RuntimeException("invalid order url, please set up url through Intents.EXTRA_URL");
        }
        if (!bundle.containsKey("extra_payment")) {
            throw new RuntimeException("bundle should set the payment type");
        }
        // Each check throws a RuntimeException before any Intent is built, so a bundle missing a
        // key stops the launch at the call site.
        Intent intent = new Intent(context, FPWebResultActivity.class);
        intent.putExtra("extra_bundle", bundle);
        context.startActivity(intent);
    }
}
