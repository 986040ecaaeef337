/*
 * Lazily created singleton that asks the server which payment channels exist for a currency, keeps
 * the last successful answer and passes it to registered listeners. fetchPaymentChannels sends the
 * known SIM info with the currency and first disposes any request still in flight, unless a recent
 * successful answer for the same currency can be reused. Whether the fetch succeeds, fails or is
 * skipped, every listener receives the currently held response, which may be an older one or null.
 * Sub-channel replies are stored separately by onSubChannelResponse and read back through
 * getVipChannels.
 */
package app.billing.payment.channel;

import app.util.ValueCallback2;

import android.os.SystemClock;
import android.text.TextUtils;

import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.RequestParams;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class PaymentChannelManager {
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    public static PaymentChannelManager instance;
    public String currency;
    /**
     * Together with currency and response, this elapsed-realtime stamp of the last successful
     * fetch decides whether a fetch can be skipped.
     */
    public long lastFetchTime = 0;
    /**
     * A set, so registering the same listener twice still yields one call per notification.
     */
    public Set<ValueCallback2<VCProto.NewPaymentChannelsResponse>> listeners = new HashSet<>();
    /**
     * Last reply with status 1; a failed or erroring fetch leaves it unchanged.
     */
    public VCProto.NewPaymentChannelsResponse response;
    public VCProto.SubChannelResponse subChannelResponse;
    /**
     * Starts empty, so the first getSimInfos call replaces it with a placeholder entry.
     */
    public VCProto.SimInfo[] simInfos = new VCProto.SimInfo[0];
    /**
     * Disposed before a new request starts, so an earlier reply cannot overwrite state set by a
     * later one.
     */
    public Disposable request;

    public static PaymentChannelManager getInstance() {
        if (instance == null) {
            synchronized (PaymentChannelManager.class) {
                if (instance == null) {
                    instance = new PaymentChannelManager();
                }
            }
        }
        return instance;
    }

    public void addListener(ValueCallback2<VCProto.NewPaymentChannelsResponse> listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeListener(ValueCallback2<VCProto.NewPaymentChannelsResponse> listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    /**
     * Null until onSubChannelResponse has stored a status-1 reply.
     */
    public VCProto.PayChannel[] getVipChannels() {
        return null != subChannelResponse ? subChannelResponse.vipChannels : null;
    }

    public static void onSubChannelError(ApiCallback apiCallback, Throwable throwable) throws Exception {
        apiCallback.onFail(throwable.getMessage());
    }

    /**
     * Only status 1 is stored and reported as success; a null reply or another status keeps the
     * previous subChannelResponse and reports a fixed error text.
     */
    public void onSubChannelResponse(ApiCallback callback, VCProto.SubChannelResponse response) throws Exception {
        if (response != null && response.status == 1) {
            subChannelResponse = response;
            callback.onSuccess(response);
        } else {
            callback.onFail("response error");
        }
    }

    public VCProto.UPIConfig getUpiConfig() {
        return null != response ? response.upiConfig : null;
    }


    // Falls back to a single SIM entry with empty values when none is known
    public VCProto.SimInfo[] getSimInfos() {
        boolean empty = simInfos == null || simInfos.length == 0;
        if (empty) {
            // Each field the new SimInfo leaves null becomes an empty string, and the one-entry
            // array is stored, so later calls return the same placeholder.
            VCProto.SimInfo simInfo = new VCProto.SimInfo();
            if (simInfo.iMSI == null) {
                simInfo.iMSI = "";
            }
            if (simInfo.phoneNumber == null) {
                simInfo.phoneNumber = "";
            }
            if (simInfo.networkOperator == null) {
                simInfo.networkOperator = "";
            }
            if (simInfo.simCountryIso == null) {
                simInfo.simCountryIso = "";
            }
            if (simInfo.networkCountryIso == null) {
                simInfo.networkCountryIso = "";
            }
            simInfos = new VCProto.SimInfo[]{simInfo};
        }
        return simInfos;
    }

    public void fetchPaymentChannels(final String currency) {
        boolean needUpdate = true;
        // A successful response for the same currency is reused for 10 minutes
        if (TextUtils.equals(currency, this.currency)
                && response != null && response.status == 1
                && Math.abs(SystemClock.elapsedRealtime() - lastFetchTime) < TimeUnit.MINUTES.toMillis(10)) {
            // Example: a call for the same currency 4 minutes after a successful fetch only
            // notifies listeners with the cached reply; after 11 minutes, or with another
            // currency, a new request is sent.
            needUpdate = false;
        }
        if (needUpdate) {
            if (request != null) {
                request.dispose();
            }
            RequestParams params = new RequestParams();
            params.put("sim_info", getSimInfos());

            params.put("currency", currency);
            request = ImageBindingAdapter.subscribeNextAndError(ApiProvider.requestNewPaymentChannels(params),
                    new Consumer<VCProto.NewPaymentChannelsResponse>() {
                        @Override
                        public void accept(VCProto.NewPaymentChannelsResponse newPaymentChannelsResponse) throws Exception {
                            // Only a status-1 reply updates the cache; otherwise listeners still
                            // get the previous good reply, or null if there was none.
                            if (newPaymentChannelsResponse != null && newPaymentChannelsResponse.status == 1) {
                                PaymentChannelManager.this.currency = currency;
                                response = newPaymentChannelsResponse;
                                lastFetchTime = SystemClock.elapsedRealtime();
                            }
                            notifyListeners(response);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // The error itself is not passed on; listeners get the last good reply
                            // or null.
                            notifyListeners(response);
                        }
                    });
        } else {
            notifyListeners(response);
        }
    }

    /**
     * All listeners receive the same object, possibly null, in HashSet iteration order.
     */
    public final void notifyListeners(VCProto.NewPaymentChannelsResponse response) {
        synchronized (this) {
            for (ValueCallback2<VCProto.NewPaymentChannelsResponse> listener : listeners) {
                listener.onValue(response);
            }
        }
    }
}
