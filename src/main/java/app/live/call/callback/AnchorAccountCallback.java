/*
 * Adapts an account-service response callback into one that receives only the anchor account, and
 * passes failure messages through unchanged.
 */
package app.live.call.callback;

import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;

public final class AnchorAccountCallback implements ApiCallback<VCProto.AccountServiceResponse> {

    public final ApiCallback<VCProto.AnchorAccount> callback;

    public AnchorAccountCallback(ApiCallback<VCProto.AnchorAccount> callback) {
        this.callback = callback;
    }

    @Override
    public void onFail(String errorMsg) {
        callback.onFail(errorMsg);
    }

    @Override
    public void onSuccess(VCProto.AccountServiceResponse response) {
        VCProto.AnchorAccount anchorAccount;
        // Short-circuit order matters here: anchorAccount is assigned only after the array is
        // known to be non-empty. Only element 0 is read. A missing response, array or anchor
        // account fails with "account is null".
        if (response == null ||
            response.accountInfo == null ||
            response.accountInfo.length <= 0 ||
            (anchorAccount = response.accountInfo[0].anchorAccount) == null) {
            callback.onFail("account is null");
            return;
        }
        callback.onSuccess(anchorAccount);
    }
}
