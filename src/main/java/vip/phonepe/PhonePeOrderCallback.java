/*
 * Handles the server reply to a PhonePe order request for one SkuItem. Either way the activity's
 * loading dialog is closed first. A failure shows the server message as a short toast. A success
 * builds a pay bundle from the response, the activity and the item, then starts PhonePPActivity
 * with it.
 */
package vip.phonepe;

import android.widget.Toast;

import com.live.videochat.App;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.bi.SkuItem;
import com.live.videochat.module.billing.ppe.PPeProductActivity;
import com.live.videochat.module.billing.ppe.PhonePPActivity;

public class PhonePeOrderCallback implements ApiCallback {

    public final PPeProductActivity activity;
    public final SkuItem item;

    public PhonePeOrderCallback(PPeProductActivity activity, SkuItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onFail(String msg) {
        activity.dismissLoadingDialog();
        Toast.makeText(App.instance, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(Object data) {
        // The cast assumes the API returns a PhonePeOrderResponse for this call.
        VCProto.PhonePeOrderResponse response = (VCProto.PhonePeOrderResponse) data;
        activity.dismissLoadingDialog();
        PhonePPActivity.start(activity, PPeProductActivity.buildPayBundle(activity, response, item));
    }
}
