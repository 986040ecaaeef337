/*
 * Bundles two captured objects with a kind code so one class can serve both as a task error
 * callback and as a result consumer for several unrelated flows. As an error callback it completes
 * a task completion source, failing it with the exception or else resolving it with the held
 * result. As a consumer, kind 1 resumes a purchase after a payment result, kind 2 records a
 * payment verification outcome, and every other kind loads follow-list details for a batch of
 * jids. What the two held objects must be depends on kind, and each case casts them to those
 * types.
 */
package app.task;

import android.text.TextUtils;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.live.videochat.model.FollowListInfo;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.RequestParams;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.billing.model.SkuItem;
import com.live.videochat.module.mine.BaseFollowActivity;
import app.mine.dialog.AccountServiceResponseHandler;
import app.mine.dialog.FollowLoadErrorHandler;
import app.mine.dialog.FollowLoadErrorHandlerAlt;
import app.mine.dialog.OnlineStatusResponseHandler;

import app.transport.ErrorCallback;

import app.result.ApiResult;

import app.constants.AppConstants;

import app.activitypage.dialog.PaymentManager;

import app.dialog.PaymentPendingDialog;

import app.account.SessionManager;

import reactive.ApiCall;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import functions.ResultConsumer;
import app.callback2.EmptyAction;
import schedulers.SchedulerHolder;
import app.analytics3.EventTracker;

public final class TaskResultHandler implements ErrorCallback, ResultConsumer {
    /**
     * Its type depends on the flow: an activity, payment manager, pending dialog or task
     * completion source. A mismatch fails with a ClassCastException when the callback runs.
     */
    public final Object first;
    public final Object second;
    public final int kind;

    @Override
    public void onError(Exception e) {
        // The try variants leave a task that is already complete with its first outcome instead of
        // throwing.
        TaskCompletionSource task = (TaskCompletionSource) first;
        ApiResult result = (ApiResult) second;
        if (e != null) {
            task.trySetException(e);
        } else {
            task.trySetResult(result);
        }
    }

    @Override
    public void accept(Object t) {
        // Any kind other than 1 or 2, including 0, falls to this follow-list branch.
        switch (kind) {
            default: {
                BaseFollowActivity activity = (BaseFollowActivity) first;
                FollowListInfo info = (FollowListInfo) second;
                String[] targetJid = (String[]) t;
                // Logged-in users get account-service data for the jids, while others get only
                // their online status. Each path has its own success and error handlers built from
                // the same activity and list info.
                if (SessionManager.isLoggedIn()) {
                    io.reactivex.Observable<VCProto.AccountServiceResponse> call = ApiProvider.requestAccountService(RequestParams.create()
                            .put("targetJid", targetJid).put("action", Integer.valueOf(AppConstants.ACCOUNT_SERVICE_ACTION)));
                    Scheduler scheduler = SchedulerHolder.DEFAULT;
                    Disposable disposable = call.subscribeOn(scheduler).observeOn(scheduler)
                            .subscribe(new AccountServiceResponseHandler(activity, info),
                                    new FollowLoadErrorHandlerAlt(activity, info), EmptyAction.INSTANCE);
                    // Kept in the activity's disposables container alongside its other
                    // subscriptions.
                    activity.disposables.add(disposable);
                } else {
                    io.reactivex.Observable<VCProto.GetMultiOnlineStatusResponse> call = ApiProvider.requestMultiOnlineStatus(null,
                            targetJid);
                    Scheduler scheduler = SchedulerHolder.DEFAULT;
                    Disposable disposable = call.subscribeOn(scheduler).observeOn(scheduler)
                            .subscribe(new OnlineStatusResponseHandler(activity, info),
                                    new FollowLoadErrorHandler(activity, info), EmptyAction.INSTANCE);
                    activity.disposables.add(disposable);
                }
                break;
            }
            case 1: {
                PaymentManager manager = (PaymentManager) first;
                SkuItem skuItem = (SkuItem) second;
                PaymentManager.PaymentResult result = (PaymentManager.PaymentResult) t;
                // The dialog is dismissed before any branching, so it closes even when no sku came
                // back.
                manager.dismissDialog();

                if (result.sku != null) {
                    // An invalid channel response switches to the fallback payment start with the
                    // result's sku. Otherwise the purchase proceeds with the sku item captured at
                    // construction.
                    if (manager.isChannelResponseInvalid()) {
                        manager.startGooglePay(result.sku, "payment channel load failed");
                    } else {
                        manager.startPurchase(skuItem);
                    }
                }
                break;
            }
            case 2:
                PaymentPendingDialog dialog = (PaymentPendingDialog) first;
                String from = (String) second;
                VCProto.PaymentVerifyResponse response = (VCProto.PaymentVerifyResponse) t;
                String status = "failed";
                // Success needs a non-null response, status 1 and a payStatus of TXN_SUCCESS.
                // Status 1 with any other payStatus still takes the failed path and is logged as
                // failed.
                if (response != null && response.status == 1 && TextUtils.equals(response.payStatus, "TXN_SUCCESS")) {
                    SessionManager.getInstance().updateAccountInfo(response.accountInfo);
                    dialog.handleResult("success", "success");
                    status = "success";
                } else {
                    dialog.handleResult("failed", "exception");
                }
                // The caller's origin is written into the dialog's args before they go to the
                // payment event.
                dialog.args.putString("from", from);
                EventTracker.logPaymentResult(status, null, null, dialog.args);
                break;
        }
    }

    public TaskResultHandler(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
