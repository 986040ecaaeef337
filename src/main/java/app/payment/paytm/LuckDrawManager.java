/*
 * Holds the luck-draw state fetched from the server: the gained count, the remaining draws and the
 * SKUs eligible for a draw. The two counts are exposed as ObservableValues. refresh re-fetches
 * without a SKU. checkSku answers whether a SKU qualifies, from the cached list when one exists
 * and otherwise after fetching. requestDraw sends the request, writes the response into the
 * observables and ableSkus, and reports a boolean to an optional callback.
 */
package app.payment.paytm;

import app.account.SessionManager;

import common.lifecycle.ObservableValue;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

public class LuckDrawManager {
    public static LuckDrawManager instance;
    public Handler handler = new Handler(Looper.getMainLooper());
    public ObservableValue<Integer> gainData = new ObservableValue<>();
    public ObservableValue<Integer> remainingData = new ObservableValue<>();
    /**
     * Stays null until the first successful response and is replaced on each success; checkSku
     * falls back to a fetch while it is null.
     */
    public String[] ableSkus;

    /**
     * Subscription of the latest draw request.
     */
    public Disposable disposable;

    public static LuckDrawManager getInstance() {
        if (instance == null) {
            instance = new LuckDrawManager();
        }
        return instance;
    }

    public void refresh(LuckDrawResultCallback callback) {
        requestDraw(callback, false, null);
    }

    /**
     * With a cached list and a matching SKU, it re-requests with isSkuRequest false, so the answer
     * then depends only on remaining > 0. With no match it answers false at once, and if gain is
     * positive it refreshes in the background without a callback. With no list it fetches with
     * isSkuRequest true, so the SKU is matched against the fresh list.
     */
    public void checkSku(String sku, LuckDrawResultCallback callback) {
        if (ableSkus != null) {
            for (String aSku : ableSkus) {
                if (TextUtils.equals(sku, aSku)) {
                    requestDraw(callback, false, sku);
                    return;
                }
            }
            callback.onResult(false);
            if (gainData != null && gainData.getValue() != null && gainData.getValue() > 0) {
                getInstance().refresh(null);
            }
        } else {
            requestDraw(callback, true, sku);
        }
    }

    public void requestDraw(LuckDrawResultCallback callback, boolean isSkuRequest, String sku) {
        if (disposable != null && disposable.isDisposed()) {
            disposable.dispose();
        }

        // Anchors and sight sessions get false with both values set to null and no request, unlike
        // the 0 that a failed request writes.
        if (SessionManager.isCurrentUserAnchor() || SessionManager.isSight()) {
            if (callback != null) {
                callback.onResult(false);
            }
            gainData.setValue(null);
            remainingData.setValue(null);
            return;
        }
        disposable = ImageBindingAdapter.subscribeNextAndError(ApiProvider.requestDrawActivity(), new Consumer() {
            @Override
            public void accept(Object result) throws Exception {
                VCProto.DrawActivityResponse response = (VCProto.DrawActivityResponse) result;
                // A missing response or a status other than 1 counts as failure: both counts
                // become 0 and the callback gets false.
                if (response == null || response.status != 1) {
                    gainData.setValue(0);
                    remainingData.setValue(0);
                    if (callback != null) {
                        callback.onResult(false);
                    }
                } else {
                    gainData.setValue(response.gain);
                    remainingData.setValue(response.remaining);

                    ableSkus = response.ableSku;

                    if (callback != null) {
                        // A refresh passes a null SKU, so its callback always gets false even when
                        // draws remain.
                        if (TextUtils.isEmpty(sku)) {
                            callback.onResult(false);
                        } else {
                            // Example: sku "a", ableSku ["a","b"], remaining 2 gives true;
                            // remaining 0, or sku "c", gives false.
                            if (isSkuRequest) {
                                for (String ableSku : ableSkus) {
                                    if (TextUtils.equals(sku, ableSku) && response.remaining > 0) {
                                        callback.onResult(true);
                                        return;
                                    }
                                }
                                callback.onResult(false);
                            } else {
                                if (response.remaining > 0) {
                                    callback.onResult(true);
                                } else {
                                    callback.onResult(false);
                                }
                            }
                        }
                    }
                }

            }
        }, new Consumer() {
            @Override
            public void accept(Object error) throws Exception {
                // The error path mirrors the bad-status path, then prints the stack trace.
                gainData.setValue(0);
                remainingData.setValue(0);
                if (callback != null) {
                    callback.onResult(false);
                }
                Throwable throwable = (Throwable) error;
                throwable.printStackTrace();
            }
        });
    }

    /**
     * true means a draw is available for the requested SKU.
     */
    public interface LuckDrawResultCallback {
        void onResult(boolean success);
    }
}
