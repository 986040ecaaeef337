/*
 * Exposes methods to a WebView page so it can close the payment history screen, read a token, and
 * open a human support conversation for an order. The only shared state is host, which every
 * method checks and casts to PaymentHistoryActivity, so the host passed in must be that activity.
 * Once invoke() clears host, closePager and jumpToHelp do nothing and getToken returns an empty
 * string. jumpToHelp turns the page's JSON string into a parameter map, builds a per-order support
 * user id from the login account, and hands both to the support SDK.
 */
package app.payment;

import collection.BaseParamMap;
import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.paymenthistory.PaymentHistoryActivity;

import java.util.Iterator;

import net.garrimex.config.ConversationConfig;
import net.garrimex.config.enums.ConversationIntent;
import net.garrimex.init.GarriMexSupport;

import app.support.SupportHelper;

import app.account.SessionManager;

import app.webview.JsCallback;

import app.analytics3.EventTracker;

import org.json.JSONObject;

public final class PaymentJsBridge implements JsCallback {
    /**
     * Nullable link to the owning screen; set by the constructor and cleared by invoke().
     */
    public PaymentHost host;

    public PaymentJsBridge(PaymentHost h) {
        host = h;
    }

    @JavascriptInterface
    public void closePager() {
        PaymentHost h = host;
        if (h != null) {
            Activity activity = (PaymentHistoryActivity) h;
            // JavascriptInterface methods run on the WebView's background thread, so finish is
            // posted to the UI thread.
            activity.runOnUiThread(activity::finish);
        }
    }

    @JavascriptInterface
    public String getToken() {
        PaymentHost h = host;
        if (h != null) {
            // The token given to the page is the activity's lastUrl field.
            return ((PaymentHistoryActivity) h).lastUrl;
        }
        return "";
    }

    @Override
    public final void invoke() {
        // Detaches the bridge from the activity so later calls from the page become no-ops.
        host = null;
    }

    @JavascriptInterface
    public void jumpToHelp(String orderId, String extra) {
        BaseParamMap<String, Object> params = new BaseParamMap<>();
        // Every non-empty key of the JSON object is copied into params. A parse failure is
        // swallowed, leaving params with whatever keys were copied before it.
        try {
            JSONObject json = new JSONObject(extra);
            Iterator<String> it = json.keys();
            while (it.hasNext()) {
                String key = it.next();
                if (!TextUtils.isEmpty(key)) {
                    params.put(key, json.get(key));
                }
            }
        } catch (Exception e) {

        }

        if (host != null) {
            String account = SessionManager.getLoginAccount();
            // keep only the part before '@'
            if (!TextUtils.isEmpty(account)) {
                // For example, account "abc@x" becomes "abc". An account without '@' is kept
                // whole.
                int index = account.indexOf("@");
                if (index >= 0 && index < account.length()) {
                    account = account.substring(0, index);
                }
            }
            // With orderId "42" this gives "abc_order_42". A null account passes the isEmpty check
            // and concatenates as "null".
            String supportUserId = account + "_order_" + orderId;
            SupportHelper.cancelNotification();
            // Any Throwable from the string lookup, the support SDK or the tracker is printed
            // rather than thrown back to the page.
            try {
                String message = App.instance.getString(R.string.recharge_auto_recevie_message);
                SupportHelper.updateUserInfo(supportUserId, message, params);
                ConversationConfig.Builder builder = new ConversationConfig.Builder();
                builder.setConversationIntent(ConversationIntent.HUMAN_SUPPORT).setWelcomeMessage(message);
                GarriMexSupport.showConversation(builder.build());
                EventTracker.logHelpClick(supportUserId, "payment_history");
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
