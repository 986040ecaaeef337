/*
 * Builds the intent that hands a payment order to a given app, and packs the order's extras.
 * createPaymentIntent prefers the order's intent string and falls back to a VIEW intent on its
 * target URL, recording which one it used in the caller's bundle. The other helpers copy, read and
 * convert bundles.
 */
package app.intent;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.live.videochat.App;
import com.live.videochat.module.api.RequestParams;
import com.live.videochat.module.api.protocol.nano.VCProto;

public final class PaymentIntents {
    /**
     * Returns an intent pinned to packageName, or null when neither source produces one. The
     * parsed intent string is used only if some activity resolves it; if parsing succeeds but a
     * later step throws, the parsed intent is still used. Example: an intent string that resolves
     * nowhere sets url_type to "intentString", then the fallback overwrites it with "targetURL".
     */
    public static Intent createPaymentIntent(VCProto.PaymentOrderResponse paymentOrderResponse, String packageName, Bundle bundle) {
        Intent intent = null;
        if (!TextUtils.isEmpty(paymentOrderResponse.intentString)) {
            Intent parsedIntent = null;
            try {
                parsedIntent = Intent.parseUri(paymentOrderResponse.intentString, Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 ? Intent.URI_INTENT_SCHEME | Intent.URI_ANDROID_APP_SCHEME : Intent.URI_INTENT_SCHEME);
                parsedIntent.setPackage(packageName);
                if (bundle != null) {
                    bundle.putString("url_type", "intentString");
                }
                if (parsedIntent.resolveActivity(App.instance.getPackageManager()) != null) {
                    intent = parsedIntent;
                }
            } catch (Exception e) {
                e.printStackTrace();
                intent = parsedIntent;
            }
        }
        if (intent == null) {
            try {
                intent = new Intent("android.intent.action.VIEW", Uri.parse(paymentOrderResponse.targetURL));
                try {
                    if (bundle != null) {
                        bundle.putString("url_type", "targetURL");
                    }
                } catch (Exception unused) {
                }
            } catch (Exception unused2) {
            }
        }
        if (intent != null) {
            // setPackage is needed again here because the fallback VIEW intent has no package yet.
            intent.setPackage(packageName);
        }
        return intent;
    }

    public static Bundle buildOrderBundle(Bundle bundle, String packageName, VCProto.PaymentOrderResponse paymentOrderResponse) {
        // Copies the incoming bundle so the caller's bundle is left unchanged.
        Bundle orderBundle = new Bundle(bundle);
        if (!TextUtils.isEmpty(packageName)) {
            orderBundle.putString("package_name", packageName);
        }
        if (paymentOrderResponse != null) {
            orderBundle.putString("orderId", paymentOrderResponse.orderId);
            orderBundle.putString("EXTRA_URL", paymentOrderResponse.targetURL);
        }
        return orderBundle;
    }

    public static Bundle getExtraData(Intent intent) {
        Bundle bundle;
        if (intent != null) {
            bundle = intent.getBundleExtra("extra_data");
        } else {
            bundle = null;
        }
        // Never returns null: a null intent or a missing extra gives an empty bundle.
        return bundle != null ? bundle : new Bundle();
    }

    public static RequestParams toRequestParams(Bundle bundle) {
        RequestParams requestParams = new RequestParams();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                // Every key is copied with its value as stored, whatever its type.
                requestParams.put(key, bundle.get(key));
            }
        }
        return requestParams;
    }
}
