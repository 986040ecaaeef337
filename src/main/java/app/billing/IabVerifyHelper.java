/*
 * Sends a purchase verification request carrying the SKU, purchase token, type, source type and
 * sid, and hands the response to a ResultCallback. Both a missing SKU or token and a request error
 * report null to the callback, so callers see null on those paths. isVerifySuccess reads the
 * result, accepting only a non-null response whose status is 1.
 */
package app.billing;

import android.text.TextUtils;

import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.CallbackDispatcher;
import com.live.videochat.module.api.RequestParams;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.utility.ResultCallback;

import request.RequestHelper;
import io.reactivex.functions.Consumer;

import io.reactivex.disposables.Disposable;
public final class IabVerifyHelper {
    public static Disposable verifyIabPurchase(String sku, String token, String type, String sourceType, String sid, ResultCallback<VCProto.IABVerifyResponse> callback) {
        // Without a SKU or token no request is sent, and null is returned instead of a Disposable.
        if (TextUtils.isEmpty(sku) || TextUtils.isEmpty(token)) {
            invokeCallback(callback, null);
            return null;
        } else {
            return RequestHelper.subscribe(ApiProvider.requestIabVerify(
                    RequestParams.create().put("sku", sku).put("purchaseToken", token)
                            .put("type", type).put("source_type", sourceType).put("sid", sid)),
                    new CallbackDispatcher(callback, 5), new Consumer<Throwable>() {
                        @Override
                        public final void accept(Throwable throwable) throws Exception {
                            invokeCallback(callback, null);
                        }
                    });
        }
    }

    public static <D> void invokeCallback(ResultCallback<D> callback, D data) {
        if (callback != null) {
            callback.onResult(data);
        }
    }

    public static boolean isVerifySuccess(VCProto.IABVerifyResponse iabVerifyResponse) {
        return iabVerifyResponse != null && iabVerifyResponse.status == 1;
    }
}
