/*
 * Runs one order for a payment either through an installed payment app or through a web page.
 * startPayment builds the order request, chooses Invoke mode when the configured app package is
 * installed, and on success opens PMWebInvokeActivity or PTWebPmentActivity. verifyPayment later
 * takes the returned status bundle, logs it and asks the server to verify the order. Its handlers
 * fill resultBundle and call sendResult, which forwards the outcome to MultiPaymentManager. All
 * steps share the singleton's fields, so each new order overwrites the previous one's values.
 */
package app.payment.paytm;

import app.account.SessionManager;
import app.analytics3.EventTracker;
import app.billing.payment.channel.PaymentChannelManager;
import app.billing.purchase.MultiPaymentManager;
import app.common.util.BundleUtils;
import app.util.DeviceUtils;

import io.reactivex.functions.Consumer;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.live.videochat.App;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.RequestParams;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.billing.ptm.PMWebInvokeActivity;
import com.live.videochat.module.billing.ptm.PTWebPmentActivity;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

public class PaytmPayment {
    public static volatile PaytmPayment INSTANCE;

    /**
     * Both mContext and callback must be set before startPayment, which otherwise returns without
     * doing anything.
     */
    public Context mContext;
    public OrderFlowListener callback;
    public String customerId;
    public String channel;
    /**
     * Read only for event logs and copied into resultBundle on success.
     */
    public String source;
    public String sku;
    public String paymentMethod;
    /**
     * Comes from the order response, or from TXNAMOUNT in verifyPayment while still empty; sent as
     * extra_price_micros on success.
     */
    public String txnAmount;
    public float discount;

    /**
     * Sent with the order and verify requests and copied into every result bundle.
     */
    public String targetJid;
    public String activityName;

    /**
     * Filled by PaytmVerifySuccessHandler before it calls sendResult, which merges it into a
     * success result.
     */
    public Bundle resultBundle;
    /**
     * Supplies sid and source_type to the verify request and is merged whole into a success
     * resultBundle.
     */
    public Bundle sessionBundle;

    public static PaytmPayment getInstance() {
        if (INSTANCE == null) {
            synchronized (PaytmPayment.class) {
                if (INSTANCE == null) {
                    INSTANCE = new PaytmPayment();
                }
            }
        }

        return INSTANCE;
    }

    public void startPayment(String sku, String totalAmount, String channel, float discount) {
        if (mContext == null) {
            return;
        }

        if (callback == null) {
            return;
        }

        RequestParams mParams = new RequestParams();
        mParams.put("sku", sku);
        mParams.put("price", totalAmount);
        mParams.put("mobileNo", "");
        mParams.put("email", "");
        mParams.put("flag", 2);

        // Account id, then user jid, then the device id as fallback
        if (SessionManager.getInstance().getAccountInfo() != null) {
            customerId = SessionManager.getInstance().getAccountInfo().id;
            if (TextUtils.isEmpty(customerId)) {
                customerId = SessionManager.getUserJid();
                if (TextUtils.isEmpty(customerId)) {
                    customerId = DeviceUtils.getAndroidId(mContext);
                }
            }
        } else {
            customerId = DeviceUtils.getAndroidId(mContext);
        }

        mParams.put("custId", customerId);
        mParams.put("targetJid", targetJid);
        mParams.put("activityName", activityName);

        PackageManager pm = App.instance.getPackageManager();
        boolean invokeFlag = false;
        try {
            String packageName = "";
            VCProto.NewPaymentChannelsResponse response = PaymentChannelManager.getInstance().response;
            if (response != null && response.ptmConfig != null) {
                packageName = response.ptmConfig.packageName;
            }
            // getPackageInfo throws when the package is absent; the catch below leaves invokeFlag
            // false, so the mode falls back to WebView.
            if (!TextUtils.isEmpty(packageName) && pm.getPackageInfo(packageName, 0) != null) {
                invokeFlag = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The server echoes a mode in response.mode, and that echoed value decides which screen
        // opens.
        mParams.put("mode", invokeFlag ? "Invoke" : "WebView");

        // Stored before the request so that the error handler and later verification can log them.
        this.sku = sku;
        this.channel = channel;
        this.discount = discount;

        if (callback != null) {
            // Paired with onOrderFinish at the end of both the success handler and the error
            // handler.
            callback.onOrderStart();
        }

        ImageBindingAdapter.subscribeNextAndError(ApiProvider.requestPayTMOrder(mParams), new Consumer() {
            @Override
            public void accept(Object result) throws Exception {
                VCProto.PayTMOrderResponse response = (VCProto.PayTMOrderResponse) result;
                // Status 1 means the order was created. If mContext or callback has since become
                // null, no screen opens and no result is sent.
                if (response != null && response.status == 1) {
                    if (mContext != null && callback != null) {
                        paymentMethod = response.method;
                        txnAmount = response.txnAmount;

                        if (TextUtils.equals(response.mode, "Invoke")) {
                            // The Invoke bundle holds the base order fields, plus extras with
                            // orderid, txnToken and mid, plus the app's package and class names
                            // and the post URL.
                            Bundle bundle = createOrderBundle(response);

                            Bundle extras = new Bundle();
                            extras.putString("orderid", response.params.orderId);
                            extras.putString("txnToken", response.params.txnToken);
                            extras.putString("mid", response.params.mid);
                            extras.putString("mode", response.mode);
                            bundle.putBundle("extra_bundle", extras);

                            bundle.putString("nativeSdkForMerchantAmount", response.params.amount);
                            bundle.putString("package_name", response.params.packageName);
                            bundle.putString("class_name", response.params.className);
                            bundle.putString("class_name_2", response.params.className2);
                            bundle.putString("url", response.params.postURL);
                            String versionCode = null;
                            try {
                                PackageManager pm = mContext.getPackageManager();
                                String packageName = "";
                                // Takes the app package from the main channel config, else from
                                // the sub-channel config. Any failure leaves versionCode null, and
                                // the installed versionName is stored under version_code.
                                PaymentChannelManager instance = PaymentChannelManager.getInstance();
                                if (instance.response != null && instance.response.ptmConfig != null) {
                                    packageName = instance.response.ptmConfig.packageName;
                                } else if (instance.subChannelResponse != null && instance.subChannelResponse.ptmConfig != null) {
                                    packageName = instance.subChannelResponse.ptmConfig.packageName;
                                }
                                PackageInfo pi = pm.getPackageInfo(packageName, 0);
                                versionCode = pi.versionName;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            bundle.putString("version_code", versionCode);

                            PMWebInvokeActivity.start(mContext, bundle);
                        } else {
                            PTWebPmentActivity.start(mContext, createOrderBundle(response));
                        }
                    }
                } else {
                    sendResult("failed", "exception");
                }

                if (callback != null) {
                    callback.onOrderFinish();
                }
            }
        }, new Consumer() {
            @Override
            public void accept(Object result) throws Exception {
                Throwable throwable = (Throwable) result;
                EventTracker.logPaytmSdkResult("failed", source, sku, channel, null, "get orderId failed",
                        throwable == null ? "" : throwable.getMessage(), paymentMethod, targetJid, activityName, "", "");
                if (callback != null) {
                    callback.onOrderFinish();
                }
                sendResult("failed", "exception");
            }
        });
    }

    /**
     * Builds the fields that both payment screens read: the target and callback URLs, the order
     * id, mode, method and the caller's targetJid and activityName.
     */
    public final Bundle createOrderBundle(VCProto.PayTMOrderResponse response) {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_URL", response.targetURL);
        bundle.putString("extra_order_id", response.orderId);
        bundle.putString("extra_call_back", response.callbackURL);
        bundle.putString("mode", response.mode);
        bundle.putString("type", response.method);
        bundle.putString("activityName", activityName);
        bundle.putString("targetJid", targetJid);

        bundle.putString("pay_mode", "WebView");
        return bundle;
    }

    public void verifyPayment(String orderId, Bundle bundle) {
        if (bundle != null) {
            String status = bundle.getString("STATUS");
            String respMsg = bundle.getString("RESPMSG");
            String respCode = bundle.getString("RESPCODE");

            // Keeps the amount from the order response and uses TXNAMOUNT only when that is empty.
            if (TextUtils.isEmpty(txnAmount)) {
                txnAmount = bundle.getString("TXNAMOUNT");
            }

            // Example: STATUS "TXN_SUCCESS" logs "success" and "TXN_FAILURE" logs "failed". Any
            // other status, or a null bundle, logs nothing here, but verification below still
            // runs.
            if (TextUtils.equals(status, "TXN_SUCCESS") || TextUtils.equals(status, "TXN_FAILURE")) {
                String mode = bundle.getString("mode", "");
                String payMode = bundle.getString("pay_mode", "");
                EventTracker.logPaytmSdkResult(TextUtils.equals(status, "TXN_SUCCESS") ? "success" : "failed",
                        source, sku, channel, orderId, respCode, respMsg, paymentMethod, targetJid, activityName, mode, payMode);
            }
        }

        // Without an order id there is no verify request, no onOrderStart and no result.
        if (!TextUtils.isEmpty(orderId)) {
            RequestParams mParams = new RequestParams();
            mParams.put("orderId", orderId);
            mParams.put("status", "TXN_SUCCESS");
            if (bundle != null) {
                mParams.put("targetJid", bundle.getString("targetJid"));
                mParams.put("activityName", bundle.getString("activityName"));
            }
            if (sessionBundle != null) {
                mParams.put("sid", sessionBundle.getString("sid"));
                mParams.put("source_type", sessionBundle.getString("source_type"));
            }
            if (callback != null) {
                callback.onOrderStart();
            }

            // Both handlers receive this instance and report through sendResult and
            // callback.onOrderFinish.
            ImageBindingAdapter.subscribeNextAndError(ApiProvider.requestPayTMVerify(mParams), new PaytmVerifySuccessHandler(this, orderId, bundle),
                    new PaytmVerifyErrorHandler(this, bundle, orderId));

        }
    }

    /**
     * Every result carries extra_result, extra_msg, targetJid and activityName. A success also
     * adds the amount, the discount, currency INR and resultBundle. That bundle is merged last, so
     * its keys replace any same-named ones already set.
     */
    public void sendResult(String result, String msg) {
        Bundle bundle = BundleUtils.bundleOf(
                "extra_result", result,
                "extra_msg", msg
        );

        bundle.putString("targetJid", targetJid);
        bundle.putString("activityName", activityName);

        if (TextUtils.equals(result, "success")) {
            bundle.putString("extra_price_micros", txnAmount);
            bundle.putFloat("extra_log_discount", discount);
            bundle.putString("extra_currency", "INR");

            if (resultBundle != null) {
                bundle.putAll(resultBundle);
            }
        }

        MultiPaymentManager.getInstance().sendRechargeResult(bundle);
    }

    /**
     * onOrderStart fires before each order or verify request, and onOrderFinish after its response
     * or error.
     */
    public interface OrderFlowListener {
        void onOrderStart();

        void onOrderFinish();
    }
}
