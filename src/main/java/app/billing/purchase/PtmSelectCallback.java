/*
 * Handles the reply to a sub-channel request made before a purchase. On success, if the activity
 * is still alive, it dismisses the manager's loading dialog, stores the SKU as current and shows a
 * payment selection fragment. On failure it starts the purchase directly.
 */
package app.billing.purchase;

import app.billing.channel.ui.PaymentSelectFragment;
import app.live.call.callback.AppUtils;

import androidx.fragment.app.FragmentActivity;

import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.bi.SkuItem;

public class PtmSelectCallback implements ApiCallback {
    public final PurchaseManager manager;
    public final FragmentActivity activity;
    public final String channelId;
    public final SkuItem skuItem;

    public PtmSelectCallback(PurchaseManager manager, FragmentActivity activity, String channelId, SkuItem skuItem) {
        this.manager = manager;
        this.activity = activity;
        this.channelId = channelId;
        this.skuItem = skuItem;
    }

    @Override
    public void onSuccess(Object data) {
        VCProto.SubChannelResponse response = (VCProto.SubChannelResponse) data;
        // Nothing happens once the activity is gone, so no fragment is shown on a dead activity.
        if (AppUtils.isActivityAlive(activity)) {
            if (manager.loadingDialog != null) {
                manager.loadingDialog.dismiss();
            }
            PaymentSelectFragment fragment = PaymentSelectFragment.newInstance(manager, true, channelId);
            // The same SKU is set on the manager, its prePaymentManager and the fragment before
            // the fragment is shown.
            manager.currentSku = skuItem;
            manager.prePaymentManager.skuItem = manager.currentSku;
            fragment.selectedSku = manager.currentSku;
            fragment.show(activity.getSupportFragmentManager(), "SelectedPTMFragment");
        }
    }

    @Override
    public void onFail(String error) {
        if (AppUtils.isActivityAlive(activity)) {
            // On failure the purchase skips the selection screen, and only while the activity is
            // alive.
            manager.startPurchase(activity, skuItem);
        }
    }
}
