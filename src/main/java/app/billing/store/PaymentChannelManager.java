/*
 * Fetches the available payment channels and, alongside them, the installed payment apps, keeping
 * the last channel response for reuse within ten minutes. A single shared instance registers for
 * main info updates, which reset the fetch time and trigger a refetch. fetchPaymentChannels either
 * hands the cached response to the caller and to every registered listener, or cancels any running
 * requests and starts a new channel request and a new installed apps request. A failed channel
 * request also falls back to the cached response.
 */
package app.billing.store;

import android.os.SystemClock;
import android.text.TextUtils;

import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.CallbackDispatcher;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.utility.ResultCallback;

import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import request.RequestHelper;

import app.callbacks.MultiHandler;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import disposal.DisposeHelper;
import app.callback2.EmptyAction;
import io.reactivex.schedulers.Schedulers;

import app.payment2.ResponseCallback;

import app.analytics3.EventTracker;


import app.account.SessionManager;

public final class PaymentChannelManager {
    /**
     * Double-checked locking; volatile makes a fully built instance visible to other threads, and
     * getInstance builds it at most once, so the main info listener is registered once.
     */
    public static volatile PaymentChannelManager instance;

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

    public String cachedKey;
    public VCProto.PaymentChannelsV2Response cachedResponse;

    /**
     * Compared against elapsedRealtime; MainInfoRefreshListener resets it to 0.
     */
    public long fetchTimeMillis = 0;
    public boolean hasFetched = false;
    /**
     * Receives each response handed out; iterated with this manager's lock held.
     */
    public HashSet<ResultCallback<VCProto.PaymentChannelsV2Response>> listeners = new HashSet<>();

    /**
     * Handles for the requests in flight, kept so that the next fetch can dispose them.
     */
    public Disposable installedAppsRequest;
    public Disposable channelRequest;

    public volatile VCProto.InstalledAppInfo[] installedApps;

    public PaymentChannelManager() {// 每次收到 MainInfo，都重新拉取渠道
        SessionManager.getInstance().addMainInfoListener(new MainInfoRefreshListener(this));
    }

    // 拉取充值渠道
    public final Disposable fetchPaymentChannels(String key, ResultCallback<VCProto.PaymentChannelsV2Response> listener) {
        // The cache is unusable when asked for a different key, when it is missing, or when its
        // status is anything other than 1.
        boolean isNotCached = !TextUtils.equals(key, cachedKey) || cachedResponse == null || cachedResponse.status != 1;
        // A usable cache is still refetched after ten minutes: fetched at 100000 ms and checked at
        // 700000 ms gives 600000 ms, exactly ten minutes, so a new request starts.
        if (isNotCached || Math.abs(SystemClock.elapsedRealtime() - fetchTimeMillis) >= TimeUnit.MINUTES.toMillis(10)) {
            // Cancels the earlier channel request before its handle is replaced.
            if (channelRequest != null) {
                DisposeHelper.dispose(channelRequest);
            }
            // A failed request reports the failure and hands out whatever was cached before.
            io.reactivex.functions.Consumer<Throwable> onChannelsError = error -> {
                EventTracker.reportPaymentChannelLoad("failed", String.valueOf(error), null);
                notifyListeners(cachedResponse);
                if (listener != null) {
                    listener.onResult(cachedResponse);
                }
            };
            // The key and the caller's listener are passed to ResponseCallback for the success
            // path.
            channelRequest = RequestHelper.request(
                    ApiProvider.requestPaymentChannelV2(),
                    new ResponseCallback(this, key, listener, 1),
                    onChannelsError
            );

            if (installedAppsRequest != null) {
                DisposeHelper.dispose(installedAppsRequest);
            }
            // The installed apps lookup runs on the io scheduler and is delivered there too.
            Observable<VCProto.InstalledAppInfo[]> installAppObservable = ApiProvider.createInstallAppObservableAsync();
            // Throws NullPointerException at once if no observable was created.
            Objects.requireNonNull(installAppObservable);
            Scheduler scheduler = Schedulers.io();
            Observable<VCProto.InstalledAppInfo[]> installAppRequest = installAppObservable.subscribeOn(scheduler);
            Function<VCProto.InstalledAppInfo[], VCProto.InstalledAppInfo[]> installedAppsMapper =
                    new Function<VCProto.InstalledAppInfo[], VCProto.InstalledAppInfo[]>() {// 应用安装情况记录
                        @Override
                        public final VCProto.InstalledAppInfo[] apply(VCProto.InstalledAppInfo[] installedAppInfos) {
                            String event = null;
                            // The event name depends on the app count: none sends nothing, one and
                            // two apps each have their own event, and three or more share the _3
                            // event.
                            switch (installedAppInfos.length) {
                                case 0:
                                    break;
                                case 1:
                                    event = "event_payment_apps_installed";
                                    break;
                                case 2:
                                    event = "event_payment_apps_installed_2";
                                    break;
                                default:
                                    event = "event_payment_apps_installed_3";
                                    break;
                            }
                            if (!TextUtils.isEmpty(event)) {
                                StringBuilder bundleIdBuilder = new StringBuilder();
                                for (VCProto.InstalledAppInfo app : installedAppInfos) {
                                    bundleIdBuilder.append(app.pkgName);
                                    bundleIdBuilder.append(",");
                                }
                                // Drops the trailing comma: packages a and b build "a,b,", which
                                // is trimmed to "a,b".
                                if (bundleIdBuilder.length() > 0) {
                                    bundleIdBuilder.deleteCharAt(bundleIdBuilder.length() - 1);
                                }
                                String bundleIds = bundleIdBuilder.toString();
                                Map<String, String> params = EventTracker.newEventParams();
                                params.put("bundle_id", bundleIds);
                                EventTracker.sendEvent(event, params);
                            }
                            // Returns the array unchanged, so logging does not alter what the
                            // subscriber receives.
                            return installedAppInfos;
                        }
                    };
            installedAppsRequest = installAppRequest.map(installedAppsMapper)
                    .observeOn(scheduler)
                    .subscribe(new CallbackDispatcher(this, 6), MultiHandler.KIND_8, EmptyAction.INSTANCE);

            // Callers get only the channel request handle; the installed apps request stays owned
            // by this manager.
            return channelRequest;
        }
        // With a fresh cache, the registered listeners and the caller both get the cached response
        // synchronously, and null is returned because nothing was started.
        notifyListeners(cachedResponse);
        if (listener != null) {
            listener.onResult(cachedResponse);
        }
        return null;
    }

    public final void notifyListeners(VCProto.PaymentChannelsV2Response result) {
        synchronized (this) {
            HashSet<ResultCallback<VCProto.PaymentChannelsV2Response>> listenersLocal = listeners;
            for (ResultCallback<VCProto.PaymentChannelsV2Response> listener : listenersLocal) {
                listener.onResult(result);
            }
        }
    }

    /**
     * Runs the same fetch with no per-call listener, as the main info refresh does.
     */
    public final Disposable fetchPaymentChannelsFor(String key) {
        return fetchPaymentChannels(key, null);
    }
}
