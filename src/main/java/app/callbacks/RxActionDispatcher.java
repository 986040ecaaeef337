/*
 * Bundles two captured objects with an integer kind so that one class can serve as several
 * callbacks: an RxJava function, an observable source, a consumer and a Firebase task listener.
 * Only accept reads kind. The other three methods always cast first and second to one fixed pair
 * of types, so each instance must be built with the pair that matches the interface it will be
 * called through. Callers pass the instance straight to RxJava, Glide or Firebase, which drive it.
 * The instance itself keeps no state between calls.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;

import co.weldania.core.dao.Message;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.CallbackDispatcher;
import com.live.videochat.module.api.RemoteConfigMapper;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.billing.model.SkuItem;
import com.live.videochat.module.billing.ui.intent.IntentPaymentActivity;
import com.live.videochat.module.billing.util.RewardCountDownManager;
import com.live.videochat.module.home.HomeActivity;
import com.live.videochat.module.violation.ViolationActivity;
import com.live.videochat.utility.DeviceUtils;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.io.File;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

import app.callback2.EmptyAction;
import app.analytics3.EventTracker;

import config.callback.ResultCallback;

import chat.event.ChatEvent;

import config.provider.FirebaseConfigProvider;


import functions.ResultConsumer;

import home.HomeViolationListener;

import app.imageload.ImageOptions;

import moderation.ViolationMessageHandler;

import operators.CallableTask;

import params.EventParams;

import app.payment2.GooglePayPayment;

import reactive.ApiCall;
import reactive.FileEmitter;

import schedulers.SchedulerHolder;

import app.session.UserSession;



import transport.TransportContext;
import storage.EventDatabase;

import mainthread.SchedulerProvider;
/**
 * Which captured pair belongs in first and second depends on the entry point: apply expects an
 * EventDatabase and a TransportContext, onComplete a FirebaseConfigProvider and a ResultCallback,
 * subscribe an activity and a URL string, and accept a pair chosen by kind.
 */
public final class RxActionDispatcher implements io.reactivex.functions.Function, io.reactivex.ObservableOnSubscribe, ResultConsumer, OnCompleteListener {
    // Selects which of the shared callback bodies this instance runs.
    public final int kind;
    public final Object first;
    public final Object second;

    public RxActionDispatcher(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object apply(Object o) {
        EventDatabase listener = (EventDatabase) this.first;
        TransportContext context = (TransportContext) this.second;
        SQLiteDatabase db = (SQLiteDatabase) o;
        // The context's id is looked up first. If there is no id, there can be no event rows, so
        // FALSE is returned without running the second query.
        Long id = listener.findContextId(db, context);
        if (id == null) {
            return Boolean.FALSE;
        } else {
            SQLiteDatabase listenerDb = listener.getDatabase();
            // LIMIT 1 is enough because only whether a row exists matters. mapCursor with
            // CURSOR_EXISTS_MAPPER turns the cursor into that answer.
            String query = "SELECT 1 FROM events WHERE context_id = ? LIMIT 1";
            String[] selectionArgs = new String[]{id.toString()};
            Cursor cursor = listenerDb.rawQuery(query, selectionArgs);
            return EventDatabase.mapCursor(cursor, EventDatabase.CURSOR_EXISTS_MAPPER);
        }
    }

    @Override
    public void accept(Object o) {
        // Kinds 2, 3 and 4 have their own branches. Every other kind, for example 0 or 7, falls to
        // the violation-message branch, which expects a ViolationMessageHandler, a Listener and a
        // ChatEvent.
        switch (kind) {
            case 2:
                GooglePayPayment googlePayPayment = (GooglePayPayment) this.first;
                SkuItem skuItem = (SkuItem) this.second;
                Throwable t = (Throwable) o;
                Objects.requireNonNull(googlePayPayment);
                googlePayPayment.showError(skuItem, "IabVerify error", t.toString());
                return;

            case 3:
                IntentPaymentActivity activity = (IntentPaymentActivity) this.first;
                Bundle bundle = (Bundle) this.second;
                Throwable error = (Throwable) o;
                // The activity's own payment bundle is tagged before the payment finishes. The
                // tracker, however, reports the captured bundle from second.
                activity.paymentBundle.putString("from", "upiPurchase");
                EventTracker.reportPaymentCreateOrder("failed", bundle, "create order failed", error.toString());
                activity.finishPayment();
                return;

            case 4:
                RewardCountDownManager mERewardCountDownManager = (RewardCountDownManager) this.first;
                ApiCallback callback = (ApiCallback) this.second;
                VCProto.RewardResponse response = (VCProto.RewardResponse) o;
                // A null response, a status other than 1, or a countdown of zero or less clears
                // pendingReward and stops the countdown. For example, status 1 with countDown 30
                // keeps the reward pending. The callback receives the response either way, even
                // when it is null.
                if (response == null || response.status != 1 || response.countDown <= 0) {
                    mERewardCountDownManager.pendingReward = false;
                    mERewardCountDownManager.stopCountDown();
                } else {
                    mERewardCountDownManager.pendingReward = true;
                }
                if (callback != null) {
                    callback.onSuccess(response);
                }
                return;

            default:
                ViolationMessageHandler handler = (ViolationMessageHandler) this.first;
                ViolationMessageHandler.Listener listener = (ViolationMessageHandler.Listener) this.second;
                ChatEvent event = (ChatEvent) o;
                Objects.requireNonNull(handler);
                if (listener != null) {
                    Message message = event.message;
                    // The listener is cast to HomeViolationListener to reach its context, so any
                    // other Listener implementation throws ClassCastException here.
                    Context context = ((HomeViolationListener) listener).context;
                    Objects.requireNonNull(context);
                    String jid = (String) message.valueForKey("jid");
                    String liveId = (String) message.valueForKey("liveId");
                    String sid = (String) message.valueForKey("sid");
                    String text = (String) message.valueForKey("text");
                    Map<String, String> map = EventTracker.newParams();
                    String starJid = UserSession.currentJid();
                    // The map from newParams is cast to EventParams only to add fields. The map
                    // and params refer to the same object, so logEvent sees the added keys.
                    EventParams params = (EventParams) map;
                    params.put("star_jid", starJid);
                    params.put("target_jid", jid);
                    params.put("liveId", liveId);
                    params.put("sid", sid);
                    EventTracker.logEvent("event_official_violation_message", map);
                    Intent intent = new Intent(context, ViolationActivity.class);
                    intent.putExtra("liveId", liveId);
                    intent.putExtra("sid", sid);
                    intent.putExtra("jid", jid);
                    intent.putExtra("body", text);
                    context.startActivity(intent);
                    // The session is updated only while it is active. After a violation message
                    // has been handled, an inactive session is left as it is.
                    if (UserSession.isActive()) {
                        UserSession.getInstance().update(null);
                    }
                }
                return;
        }
    }

    @Override
    public void onComplete(Task task) {
        FirebaseConfigProvider this_ = (FirebaseConfigProvider) this.first;
        ResultCallback resultCallback = (ResultCallback) this.second;
        Objects.requireNonNull(this_);
        if (task.isSuccessful()) {
            Boolean boolean_ = (Boolean) task.getResult();
            // A null or false result marks the device as foreign. Only an explicit true clears it.
            // The flag is then passed to RemoteConfigMapper.
            boolean isForeign = boolean_ == null || !boolean_;
            String unused = DeviceUtils.signatureHash;
            com.google.firebase.remoteconfig.FirebaseRemoteConfig firebaseRemoteConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
            String string = firebaseRemoteConfig.getString("api_config_enabled_b1");
            boolean enableApiConfig = false;
            try {
                // Any string other than "true", ignoring case, leaves API config disabled. An
                // empty value takes the failure branch below.
                enableApiConfig = Boolean.parseBoolean(string);
            } catch (Exception e) {
            }
            if (enableApiConfig) {
                // The config string is read lazily and then mapped through RemoteConfigMapper on
                // the IO scheduler. The result is delivered on the main thread to success and
                // error dispatchers that both wrap resultCallback with code 15.
                io.reactivex.Observable task_ = io.reactivex.Observable.fromCallable(() -> firebaseRemoteConfig.getString("api_config_b1"));
                RemoteConfigMapper map_ = new RemoteConfigMapper(this_, isForeign);
                io.reactivex.Observable d = new CallableTask(task_, map_).subscribeOn(SchedulerHolder.IO).observeOn(SchedulerProvider.mainThread());
                Objects.requireNonNull(resultCallback);
                d.subscribe(new CallbackDispatcher(resultCallback, 15), new MultiCallback(resultCallback, 15), EmptyAction.INSTANCE);
            } else {
                resultCallback.onFailure(new IllegalStateException("api config disabled"));
            }
        } else {
            Exception exception = task.getException();
            // A failed task that carries no exception still reports a failure, using a generic
            // IllegalStateException in its place.
            resultCallback.onFailure(exception == null ? new IllegalStateException("task failed") : exception);
        }
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter emitter) {
        RxAppCompatActivity context = (RxAppCompatActivity) this.first;
        String url = (String) this.second;
        // submit() returns a future, and get() below blocks the subscribing thread until Glide
        // finishes the download. Subscribing on the main thread would therefore block it.
        com.bumptech.glide.request.FutureTarget<File> future = Glide.with(context).downloadOnly().load(url)
                .apply(new com.bumptech.glide.request.RequestOptions().priority(Priority.IMMEDIATE)).submit();
        try {
            File f = future.get();
            Objects.toString(f);
            // A null or missing file becomes an error that names the URL. Downstream receives
            // exactly one onNext or onError and never onComplete.
            if (f != null && f.exists()) {
                emitter.onNext(f);
            } else {
                IllegalStateException e = new IllegalStateException("failed to load: " + url);
                emitter.onError(e);
            }
        } catch (InterruptedException | ExecutionException e) {
            // On interruption or a load failure, the stack trace is printed and the emitter gets
            // the error.
            Throwable error = e;
            Log.getStackTraceString(error);
            error.printStackTrace();
            emitter.onError(error);
        }
    }

}
