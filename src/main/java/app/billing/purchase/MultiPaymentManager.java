/*
 * Decides whether to show the multi-payment dialog for a non-VIP SKU, relays recharge results
 * through a local broadcast, and logs confirmation messages from a third-party payment. Showing
 * the dialog needs the main info's third-party flag and at least one third channel in the channel
 * manager's cached response. A result sent with sendRechargeResult reaches receivers added with
 * registerRechargeReceiver under the same action, wrapped in the "extra_bundle" extra that
 * isRechargeSuccess reads.
 */
package app.billing.purchase;

import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.account.SessionManager;
import app.analytics3.EventTracker;
import app.billing.multipay.MultiPaymentDialog;
import app.billing.payment.channel.PaymentChannelManager;
import app.chat.message.model.BaseMessage;
import app.chat.message.model2.PayInfoMessage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import com.live.videochat.App;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.bi.SkuItem;
import com.live.videochat.module.billing.fpay.FortumoVO;

import java.util.Map;

public class MultiPaymentManager {

    public PaymentChannelManager channelConfig;

    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully built instance
     * to other threads.
     */
    public static volatile MultiPaymentManager instance;

    public MultiPaymentManager() {
        App.instance.getSharedPreferences("multi_payment.config", Context.MODE_PRIVATE);
        channelConfig = PaymentChannelManager.getInstance();
    }

    public static MultiPaymentManager getInstance() {
        if (instance == null) {
            synchronized (MultiPaymentManager.class) {
                if (instance == null) {
                    instance = new MultiPaymentManager();
                }
            }
        }
        return instance;
    }
    /**
     * The trigger event is sent before any check. As a result, every call is logged with its
     * source, SKU id, whether a fragment manager was given and whether third-party payment is on,
     * even when nothing is shown.
     */
    public void showPayment(FragmentManager fragmentManager, SkuItem skuItem, String payScene, String type, String channel, Bundle args) {
        boolean isEnable = isThirdPartyPaymentEnabled();
        boolean validFragmentManager = fragmentManager != null;
        Map<String, String> params = EventTracker.newParams();
        params.put("source", payScene);
        params.put("sku", skuItem == null ? "" : skuItem.getProductId());
        params.put("valid_fragment_manager", String.valueOf(validFragmentManager));
        params.put("enable", String.valueOf(isEnable));
        EventTracker.sendEvent("trigger_multi_payment_show", params);
        if (fragmentManager == null) {
            return;
        }
        // A missing SKU or a VIP SKU never opens the dialog.
        if (skuItem == null || skuItem.isVipItem()) {
            return;
        }
        boolean showMultiPayment = false;
        if (isEnable) {
            // 本地判断现在有没有通道
            VCProto.NewPaymentChannelsResponse response = channelConfig.response;
            // Only the locally cached channel response is checked and no request is made here; a
            // null response or an empty third-channel list hides the dialog.
            if (response != null && response.thirdChannels != null && response.thirdChannels.length > 0) {
                showMultiPayment = true;
            }
        }
        if (!showMultiPayment) {
            return;
        }
        MultiPaymentDialog.showMultiPayment(fragmentManager, skuItem, payScene, type, channel, args);
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        // A null receiver is ignored, and any exception from unregistering is printed rather than
        // thrown to the caller.
        if (receiver == null) return;
        try{
        LocalBroadcastManager.getInstance(App.instance).unregisterReceiver(receiver);
            }catch(Exception e){
                e.printStackTrace();
            }
    }

    public boolean isThirdPartyPaymentEnabled() {
        VCProto.MainInfoResponse resp = SessionManager.getInstance().getMainInfo();
        // Third-party payment counts as off while no main info has been loaded.
        return resp != null && resp.thirdPartyPayment;
    }

    public void sendRechargeResult(Bundle args) {
        Intent intent = new Intent("com.live.videochat.india.action_gpay_recharge_result");
        intent.putExtra("extra_bundle", args);
        LocalBroadcastManager.getInstance(App.instance).sendBroadcast(intent);
    }

    public void registerRechargeReceiver(BroadcastReceiver receiver) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.live.videochat.india.action_gpay_recharge_result");
        LocalBroadcastManager.getInstance(App.instance).registerReceiver(receiver, filter);
    }

    public boolean isRechargeSuccess(Intent intent) {
        Bundle rechargeBundle = intent.getBundleExtra("extra_bundle");
        // Success needs a bundle whose "extra_result" string equals "success" exactly, with
        // matching case; a missing bundle or any other value counts as failure.
        return rechargeBundle != null && TextUtils.equals(rechargeBundle.getString("extra_result"), "success");
    }

    public void onPaymentConfirmed(BaseMessage payInfoMessage) {
        // The message must be a PayInfoMessage; any other BaseMessage makes this cast throw a
        // ClassCastException.
        PayInfoMessage msg = (PayInfoMessage)payInfoMessage;
        // A message without a pay type is ignored, with no account refresh and no event.
        if (TextUtils.isEmpty(msg.payType)) {
            return;
        }
        "Fortumo".equalsIgnoreCase(msg.payType);
        // Account info is requested again before the pay info JSON is parsed into FortumoVO fields
        // for the report event.
        SessionManager.getInstance().requestAccountInfo(null);
        FortumoVO fvo = new FortumoVO(msg.payInfoJson);
        Map<String, String> params = EventTracker.newParams();
        params.put("pay_type", msg.payType);
        params.put("pay_info", msg.payInfoJson);
        params.put("fortumo_product_id", fvo.sku);
        params.put("payment_code", fvo.payment_code);
        params.put("service_id", fvo.service_id);
        params.put("user_id", fvo.user_id);
        params.put("billing_type", fvo.billing_type);
        params.put("price", fvo.price);
        params.put("coins", fvo.gems);
        params.put("country", fvo.country);
        params.put("operator", fvo.operator);
        params.put("msg_id", fvo.message_id);
        EventTracker.sendEvent("event_report_receive_pay_confirm_message", params);
    }
}
