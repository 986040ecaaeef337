/*
 * Handles the response of an unlock purchase for the host of the UnlockResultHandler. A success
 * stores the returned account info in the session, refreshes the call content view and shows a
 * centred success toast; anything else shows the unlock-failed toast.
 */
package app.call.connect;

import app.account.SessionManager;

import io.reactivex.functions.Consumer;

import android.widget.Toast;

import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

public class PurchaseConsumer implements Consumer {
    public final UnlockResultHandler handler;

    public PurchaseConsumer(UnlockResultHandler resultHandler) {
        this.handler = resultHandler;
    }

    @Override
    public void accept(Object o) throws Exception {
        VCProto.VPBDealResponse response = (VCProto.VPBDealResponse) o;
        // Only status 1 counts as success; a null response or any other status falls through to
        // the failure toast.
        if (response != null && response.status == 1) {
            SessionManager.getInstance().setAccountInfo(response.accountInfo);
            this.handler.host.callBinding.contentView.updateView();
            ImageBindingAdapter.makeCenterToast(this.handler.host.getActivity(),
                    R.string.purchase_success, Toast.LENGTH_SHORT).show();
        } else {
            ImageBindingAdapter.makeCenterToast(this.handler.host.getActivity(),
                    R.string.unlock_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
