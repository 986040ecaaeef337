/*
 * Bundles many unrelated callbacks into one class. Each instance holds a target object and an
 * integer kind, and whichever interface method the instance is invoked through casts the target to
 * the type that branch expects. Methods with a switch use the kind to pick a branch, and any
 * unmatched kind falls to the default branch; the remaining methods ignore the kind. The callbacks
 * cover payment verification, translation and like-count results, call-matching retries, live-view
 * media setup, message filtering and storage, messaging token and topic tasks, and advertising-id
 * caching. A target whose type does not fit the branch that runs makes the cast throw
 * ClassCastException when the callback fires.
 */
package com.facebook.login;

import account.UserInfoStore;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import call.CallUtils;

import callback.ViewHolderRef;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.types.AnchorVideoInfo;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.o00000O0_2;
import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.billing.ui.intent.IntentPaymentActivity;
import com.live.videochat.module.billing.ui.userinfo.FillUserInfoActivity;
import com.live.videochat.module.billing.ui.webview.WebViewChannelActivity;
import com.live.videochat.module.chat.content.AbsMessageFragment;
import com.live.videochat.module.chat.header.MessageChatHeader;
import com.live.videochat.module.dialog.DialogListener;
import com.live.videochat.module.discovery.DiscoveryRefresher;
import com.live.videochat.module.live.fragment.CallSessionHolder;
import com.live.videochat.module.live.fragment.LikeNumPresenter;
import com.live.videochat.module.live.fragment.LiveFragmentPresenter;
import com.live.videochat.module.live.fragment.MatchingFragmentHelper;
import com.live.videochat.module.live.fragment.MatchingPresenter;
import com.live.videochat.module.live.present.AlbumLoadCallback;
import com.live.videochat.ui.widgets.onerecycler.OneLoadingLayout;
import com.live.videochat.utility.ImageLoaderUtils;
import com.live.videochat.utility.UIHelper;

import config.TaskCombinerHolder;

import configdata.TaskResultHolder;

import databinding.FillUserInfoBinding;
import databinding.LikeNumBinding;
import databinding.LiveBinding;

import disposable.DisposableTask;

import emitters.CreateSource;

import event.PendingEvent;

import app.ui.dialog.MessageFilter;
import flags.FlagHolder;

import functions.StreamCallback;
import functions.SubscriptionHandle;
import functions.SubscriptionSource;

import guard.ChannelListener;

import helpers.Callbacks;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import lambda.RunnableHelper;

import metrics.DropEvent;

import observers.LambdaSubscriber;

import order.OrderErrorHandler;

import org.webrtc.SurfaceViewRenderer;

import payment.PaymentVerifyPresenter;

import pending.MessageUpdateTask;

import player.VideoPlayerHolder;

import prefs.Preferences;

import reactive.CompletionEmitter;
import reactive.CompletionSource;
import reactive.EmissionSource;
import reactive.Stream;
import reactive.ValueEmitter;

import runner.CallCancelTask;
import runner.PaymentTaskRunner;

import schedulers.MainThreadScheduler;

import store.CursorMapperHelper;
import store.PendingTaskResult;

import tasks.IndexedCallback;

import analytics.PaymentLogger;

import translate.TranslateResultType;

import translation.TranslateCallback;

import unread.AppConfigManager;

import wrapper.MessageWrapper;

/**
 * Implementing every interface lets one object type be handed to any of these APIs; which method
 * runs depends only on the interface the caller uses, while ʾ picks the branch inside the
 * multi-branch methods.
 */
public final class Oooo000 implements LoginClient.OooO0OO_2, ChannelListener.Block, CursorMapperHelper.Mapper,
        Continuation, SuccessContinuation, CompletionSource, SubscriptionHandle, androidx.lifecycle.o00Ooo_2,
        DialogListener.Callback, SubscriptionSource, OneLoadingLayout.OnReloadListener, EmissionSource,
        StreamCallback {

    /**
     * Branch selector read by accept, both then methods, execute, onRefresh and
     * subscribe(ValueEmitter); a value matching no case there runs that method's default branch.
     */
    public final int ʾ;
    /**
     * Target of the callback, final and set once; every method casts it to a different type, so
     * the pairing of target and kind at construction must fit the branch that will run.
     */
    public final Object ʿ;

    /**
     * Target comes first and kind second, so a latch-counting continuation would be built as new
     * Oooo000(latch, 5).
     */
    public Oooo000(Object target, int kind) {
        this.ʾ = kind;
        this.ʿ = target;
    }

    /**
     * Consumer callback; depending on the branch, o is a server response, a Throwable, a timer
     * tick, or is ignored.
     */
    @Override
    public final void accept(Object o) {
        // Only the payment branches 12 and 13 overwrite and log this value; the other branches
        // never read it.
        String result = "success";
        switch (this.ʾ) {
            case 11: {
                // Ignores the emitted value and only marks the holder as handled.
                FlagHolder holder = (FlagHolder) this.ʿ;
                holder.handled = true;
                return;
            }
            case 12: {
                PaymentVerifyPresenter.PaymentVerifyView view = (PaymentVerifyPresenter.PaymentVerifyView) this.ʿ;
                VCProto.PaymentVerifyResponse response = (VCProto.PaymentVerifyResponse) o;
                // Success needs a non-null response, status 1 and payStatus TXN_SUCCESS; anything
                // else, including status 1 with payStatus PENDING, is reported as failed with
                // reason exception and leaves account info untouched.
                if (response != null) {
                    if (response.status == 1 && TextUtils.equals(response.payStatus, "TXN_SUCCESS")) {
                        UserInfoStore.getInstance().updateAccountInfo(response.accountInfo);
                        view.onVerifyResult("success", "success");
                    } else {
                        view.onVerifyResult("failed", "exception");
                        result = "failed";
                    }
                } else {
                    view.onVerifyResult("failed", "exception");
                    result = "failed";
                }
                // putString writes into the view's own extras bundle, so the from tag stays on
                // that bundle for any later use of it.
                Bundle bundle = view.extras;
                bundle.putString("from", "chromeTab");
                PaymentLogger.logPaymentResult(result, null, bundle, null);
                return;
            }
            case 13: {
                IntentPaymentActivity activity = (IntentPaymentActivity) this.ʿ;
                VCProto.PaymentVerifyResponse response = (VCProto.PaymentVerifyResponse) o;
                // Status 1 refreshes account info before payStatus is checked, so a pending or
                // failed payment with status 1 still updates the account. For example, status 1
                // with PENDING sets result to pending and finishes with pending, pending.
                if (response != null && response.status == 1) {
                    UserInfoStore.getInstance().updateAccountInfo(response.accountInfo);
                    if (TextUtils.equals(response.payStatus, "TXN_SUCCESS")) {
                        activity.finishWithResult("success", "success", response.orderDetail);
                    } else if (TextUtils.equals(response.payStatus, "PENDING")) {
                        result = "pending";
                        activity.finishWithResult("pending", "pending", response.orderDetail);
                    } else {
                        activity.finishWithResult("failed", "exception", response.orderDetail);
                        result = "failed";
                    }
                } else {
                    // A response whose status is not 1 still passes its orderDetail back; only a
                    // null response finishes with null detail.
                    if (response != null) {
                        activity.finishWithResult("failed", "exception", response.orderDetail);
                    } else {
                        activity.finishWithResult("failed", "exception", null);
                    }
                    result = "failed";
                }
                // Unlike branch 12, this writes into the activity's paymentExtras, tagging the
                // source as paymentVerify before the result is logged.
                activity.paymentExtras.putString("from", "paymentVerify");
                PaymentLogger.logPaymentResult(result, null, activity.paymentExtras, null);
                return;
            }
            case 16: {
                OrderErrorHandler handler = (OrderErrorHandler) this.ʿ;
                Throwable error = (Throwable) o;
                // The error's toString is the only detail logged; the view receives an empty
                // message.
                String message = error.toString();
                PaymentLogger.logOrderError(handler.orderSource, message, false);
                handler.view.showError("");
                return;
            }
            case 17: {
                WebViewChannelActivity activity = (WebViewChannelActivity) this.ʿ;
                Throwable error = (Throwable) o;
                // Both log calls run even when the activity is no longer valid; only the toast
                // depends on isValidActivity.
                PaymentLogger.logPaymentEvent("failed", "create order failed", activity.paymentExtras, error.toString());
                PaymentLogger.logFailure("create order failed", error.toString());
                if (UIHelper.isValidActivity(activity)) {
                    UIHelper.showToast(activity.getResources().getString(R.string.payment_unavailable));
                }
                return;
            }
            case 19: {
                VideoPlayerHolder holder = (VideoPlayerHolder) this.ʿ;
                // Any value passed in is ignored; the holder is told that loading failed.
                holder.onLoadFailed();
                return;
            }
            case 22: {
                TranslateCallback callback = (TranslateCallback) this.ʿ;
                VCProto.TranslateResponse response = (VCProto.TranslateResponse) o;
                // On success the text is set first and then the state; on failure only the state
                // changes and any previously set text is left as it was.
                if (response != null && response.status == 1) {
                    callback.setTranslatedText(response.translatedText);
                    callback.setTranslateState(TranslateResultType.TranslateSuccess);
                } else {
                    callback.setTranslateState(TranslateResultType.TranslateFailed);
                }
                return;
            }
            case 25: {
                // The emitted value is ignored; the emitter, cast to the CreateSource.Emitter
                // implementation, is always ended with an IllegalArgumentException.
                CompletionEmitter emitter = (CompletionEmitter) this.ʿ;
                IllegalArgumentException error = new IllegalArgumentException("callUser user null");
                ((CreateSource.Emitter) emitter).onError(error);
                return;
            }
            case 27: {
                LikeNumPresenter presenter = (LikeNumPresenter) this.ʿ;
                VCProto.EvaluateLikeNumResponse response = (VCProto.EvaluateLikeNumResponse) o;
                // A null response or a status other than 1 leaves the like view as it was.
                if (response != null && response.status == 1) {
                    VCProto.LikeNumInfo[] likeNumInfo = response.likeNuminfo;
                    // Only the first entry is checked; an empty array changes nothing. The view is
                    // shown (0, View.VISIBLE) with the count when that entry belongs to the
                    // current anchor, otherwise hidden (8, View.GONE).
                    if (likeNumInfo.length > 0) {
                        VCProto.LikeNumInfo info = likeNumInfo[0];
                        if (info.jid.equals(presenter.anchorJid)) {
                            ((LikeNumBinding) presenter.binding).likeNumView.setVisibility(0);
                            ((LikeNumBinding) presenter.binding).likeNumView.setText(String.valueOf(info.likeNum));
                        } else {
                            ((LikeNumBinding) presenter.binding).likeNumView.setVisibility(8);
                        }
                    }
                }
                return;
            }
            default: {
                // The timer tick is used as an index into the candidate list; nothing happens when
                // there is no call session.
                MatchingPresenter presenter = (MatchingPresenter) this.ʿ;
                Long tick = (Long) o;
                if (presenter.callSession != null) {
                    // Once the tick reaches the candidate count every candidate has been tried:
                    // with 3 candidates, ticks 0, 1 and 2 retry and tick 3 ends matching as
                    // match_fail.
                    if (tick >= presenter.candidates.size()) {
                        presenter.callSession.finishWithReason("match_fail");
                        // Clearing the disposables also drops any pending retry timer, so no later
                        // tick arrives after the failure.
                        DisposableTask disposables = presenter.disposables;
                        if (disposables != null) {
                            disposables.clear();
                        }
                        // The field is nulled after cancel so later code sees no animator left to
                        // stop.
                        ValueAnimator animator = presenter.animator;
                        if (animator != null) {
                            animator.cancel();
                            presenter.animator = null;
                        }
                        // A cancel is sent only when a call target exists and the session holds an
                        // active call, using that call's sid.
                        if (presenter.callTarget != null) {
                            CallSessionHolder session = presenter.callSession;
                            if (session != null && session.call != null) {
                                XMPPCallManager.shared().sendCallCancel(session.call.getSid());
                            }
                        }
                        // The activity is finished only when still attached and not already
                        // finishing, so finish is never called twice.
                        Activity activity = presenter.getActivity();
                        if (activity != null && !activity.isFinishing()) {
                            activity.finish();
                        }
                    } else {
                        // Before moving on, the current call attempt is cancelled the same way as
                        // in the failure path.
                        if (presenter.callTarget != null) {
                            CallSessionHolder session = presenter.callSession;
                            if (session != null && session.call != null) {
                                XMPPCallManager.shared().sendCallCancel(session.call.getSid());
                            }
                        }
                        // try the next candidate one second later
                        LambdaSubscriber subscriber = Stream.timer(1L, TimeUnit.SECONDS)
                                .observeOn(MainThreadScheduler.get())
                                .subscribe(new IndexedCallback(8, presenter, tick), Callbacks.ON_ERROR,
                                        Callbacks.EMPTY_ACTION);
                        // Adding the timer subscription to the presenter's disposables is what
                        // lets the failure path above cancel a retry still waiting.
                        presenter.disposables.add(subscriber);
                    }
                }
                return;
            }
        }
    }

    /**
     * Maps a cursor whose column 0 holds a count and column 1 a source name, recording each row as
     * dropped with MAX_RETRIES_REACHED; moveToNext starts before the first row, so every row is
     * read, an empty cursor records nothing, and the result is always null.
     */
    @Override
    public final Object apply(Object o) {
        CursorMapperHelper helper = (CursorMapperHelper) this.ʿ;
        Cursor cursor = (Cursor) o;
        while (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            String source = cursor.getString(1);
            helper.recordDropped(count, DropEvent.Result.MAX_RETRIES_REACHED, source);
        }
        return null;
    }

    /**
     * Clears the loading and placeholder views, lets the matching helper start or defer its call,
     * then fills the live view with the anchor's video or album images.
     */
    @Override
    public final void run() {
        LiveFragmentPresenter presenter = (LiveFragmentPresenter) this.ʿ;
        ((LiveBinding) presenter.binding).progressView.setVisibility(8);
        ((LiveBinding) presenter.binding).placeholderView.setVisibility(8);
        LiveFragmentPresenter.Listener listener = presenter.listener;
        if (listener != null) {
            // The listener is expected to be a ViewHolderRef whose target is the matching helper;
            // nothing happens once that helper is destroyed.
            MatchingFragmentHelper helper = (MatchingFragmentHelper) ((ViewHolderRef) listener).target;
            if (!helper.isDestroyed) {
                helper.binding.videoContainer.removeAllViews();
                // The call starts only when the helper is not paused and its call info is valid;
                // otherwise pendingStart records that a start is still owed.
                if (!helper.isPaused && CallUtils.isValid(helper.callInfo)) {
                    helper.startCall();
                } else {
                    helper.pendingStart = true;
                }
            }
        }
        // Without an anchor the media setup is skipped; with one, a titled video takes precedence
        // over the album images.
        if (presenter.anchor != null) {
            ((LiveBinding) presenter.binding).placeholderView.setVisibility(8);
            AnchorVideoInfo video = presenter.anchor.getVideo();
            // The video title is the source handed to prepare; playback is muted and looping, and
            // the presenter itself receives the prepared and completion events.
            if (video != null && !TextUtils.isEmpty(video.title)) {
                ((LiveBinding) presenter.binding).videoView.initPlayer();
                ((LiveBinding) presenter.binding).videoView.setOnPreparedListener(presenter);
                ((LiveBinding) presenter.binding).videoView.setOnCompletionListener(presenter);
                ((LiveBinding) presenter.binding).videoView.setLooping(true);
                ((LiveBinding) presenter.binding).videoView.setMute(true);
                ((LiveBinding) presenter.binding).videoView.prepare(video.title);
                ((LiveBinding) presenter.binding).videoView.start();
                ((LiveBinding) presenter.binding).videoView.setVisibility(0);
                presenter.isVideoPlaying = true;
                ViewDataBinding binding = presenter.binding;
                if (binding != null) {
                    ((LiveBinding) binding).videoView.start();
                }
            } else {
                // A null or empty album list shows nothing; a single album goes straight into the
                // cover image without preloading.
                List<String> albums = presenter.anchor.getAlbums();
                if (albums != null && !albums.isEmpty()) {
                    if (albums.size() == 1) {
                        ImageLoaderUtils.loadImage(((LiveBinding) presenter.binding).coverImage, albums.get(0));
                    } else {
                        Context context = presenter.getContext();
                        // One RunnableHelper with kind 21 is shared by every album callback.
                        RunnableHelper helper = new RunnableHelper(presenter, 21);
                        // load at most five album images
                        int min = Math.min(albums.size(), 5);
                        // A one-element array gives every AlbumLoadCallback the same mutable
                        // counter, and list is shared the same way.
                        int[] remaining = {min};
                        ArrayList list = new ArrayList<>();
                        for (int i = 0; i < min; i++) {
                            String album = albums.get(i);
                            ImageLoaderUtils.preload(context, album,
                                    new AlbumLoadCallback(remaining, helper, list, album));
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes the task's message back through the message DAO and refreshes the app config, then
     * completes the emitter even when there was no message; an exception from the update escapes
     * before onComplete is called.
     */
    @Override
    public final void subscribe(CompletionEmitter emitter) {
        MessageUpdateTask updateTask = (MessageUpdateTask) this.ʿ;
        if (updateTask.getMessage() != null) {
            DaoCore.daoSession.getMessageDao().update(updateTask.getMessage());
            AppConfigManager.getInstance().refresh();
        }
        ((CreateSource.Emitter) emitter).onComplete();
    }

    /**
     * Filters wrapped messages: wrapper, data and message must be non-null and the type must not
     * be 46. Sender-is-me and the filter match are combined with exclusive or; when exactly one
     * holds, only types 10, 11 or 12 pass, otherwise the message passes. For example, an own
     * message that also matches is accepted, while an own non-matching message of type 5 is
     * rejected.
     */
    @Override
    public final boolean test(Object o) {
        MessageWrapper wrapper = (MessageWrapper) o;
        boolean accepted = false;
        if (wrapper != null && wrapper.data != null) {
            Message message = wrapper.message;
            if (message != null && message.getType().intValue() != 46) {
                boolean matches = MessageFilter.matches(wrapper.message);
                if ((wrapper.message.getSender().isMe() || matches)
                        && (!wrapper.message.getSender().isMe() || !matches)) {
                    Message current = wrapper.message;
                    if (current.getType().intValue() != 10 && current.getType().intValue() != 11
                            && current.getType().intValue() != 12) {
                        return accepted;
                    }
                }
                accepted = true;
            }
        }
        return accepted;
    }

    /**
     * Task continuation; branch 5 counts down the latch whatever the task's outcome, so a waiting
     * thread is released on failure too.
     */
    @Override
    public final Object then(Task task) throws Exception {
        switch (this.ʾ) {
            case 5: {
                CountDownLatch latch = (CountDownLatch) this.ʿ;
                latch.countDown();
                return null;
            }
            default: {
                // getResult(IOException.class) rethrows an IOException the task failed with; a
                // missing bundle counts as the service being unavailable.
                Bundle result = (Bundle) task.getResult(IOException.class);
                if (result == null) {
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
                // A registration_id is returned first; otherwise an unregistered value is returned
                // in its place.
                String value = result.getString("registration_id");
                if (value == null) {
                    value = result.getString("unregistered");
                    if (value == null) {
                        String error = result.getString("error");
                        // With neither value, an error of RST maps to INSTANCE_ID_RESET and any
                        // other error text becomes the exception message; a bundle with none of
                        // these keys is logged as unexpected and reported as
                        // SERVICE_NOT_AVAILABLE.
                        if ("RST".equals(error)) {
                            throw new IOException("INSTANCE_ID_RESET");
                        }
                        if (error != null) {
                            throw new IOException(error);
                        }
                        Log.w("FirebaseMessaging", "Unexpected response: " + result, new Throwable());
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                }
                return value;
            }
        }
    }

    @Override
    public final Object execute() {
        // Branch 1 returns the pending result's computed value, branch 2 starts the cancel task's
        // worker, and any other kind reschedules each stored pending event, passing 1 as the
        // second argument.
        switch (this.ʾ) {
            case 1:
                return ((PendingTaskResult) this.ʿ).compute();
            case 2:
                ((CallCancelTask) this.ʿ).worker.start();
                return null;
            default: {
                PaymentTaskRunner taskRunner = (PaymentTaskRunner) this.ʿ;
                for (PendingEvent event : (List<PendingEvent>) taskRunner.store.loadPending()) {
                    taskRunner.scheduler.schedule(event, 1);
                }
                return null;
            }
        }
    }

    /**
     * Lifecycle callback that reloads, passing false, unless loadState is 0 or -1; those two
     * states skip the reload.
     */
    @Override
    public final void onResume() {
        DiscoveryRefresher refresher = (DiscoveryRefresher) this.ʿ;
        if (refresher.loadState != 0 && refresher.loadState != -1) {
            refresher.reload(false);
        }
    }

    @Override
    public final void onRefresh() {
        // Branch 18 reloads the fragment's messages; any other kind refreshes the chat header
        // through its static method.
        switch (this.ʾ) {
            case 18: {
                AbsMessageFragment.MessageFragmentCallback callback = (AbsMessageFragment.MessageFragmentCallback) this.ʿ;
                callback.fragment.reloadMessages();
                return;
            }
            default:
                MessageChatHeader.refreshHeader((MessageChatHeader) this.ʿ);
                return;
        }
    }

    /**
     * Handles a page URL result; a null URL is ignored entirely, so the progress bar stays
     * visible.
     */
    @Override
    public final void ʾ(Object o) {
        FillUserInfoActivity activity = (FillUserInfoActivity) this.ʿ;
        String url = (String) o;
        if (url != null) {
            ViewDataBinding binding = activity.binding;
            if (binding != null) {
                ((FillUserInfoBinding) binding).loadingLayout.progressBar.setVisibility(8);
            }
            // An empty URL closes the activity, with an error toast only when the page config
            // marks filling in as mandatory.
            if (TextUtils.isEmpty(url)) {
                VCProto.FillUserInfoPageConfig config = activity.viewModel.pageConfig;
                if (config != null && config.isMandatory) {
                    UIHelper.showToast(App.instance.getResources().getString(R.string.error_toast));
                }
                activity.finish();
            } else {
                // The page loaded is the one returned by the view model, not the URL passed in,
                // which only decides the branch; a failure while loading is printed and the
                // activity stays open.
                WebView view = ((FillUserInfoBinding) activity.binding).webView;
                try {
                    view.setBackgroundColor(activity.getResources().getColor(R.color.white_alpha_90));
                    view.loadUrl(activity.viewModel.getPageUrl());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void subscribe(ValueEmitter emitter) {
        // Branch 10 caches the advertising id; any other kind releases the renderer when one was
        // given. Neither branch calls the emitter.
        switch (this.ʾ) {
            case 10: {
                Context context = (App) this.ʿ;
                Context applicationContext = context.getApplicationContext();
                String adId = null;
                // The advertising-id client is called by reflection, so any failure, including a
                // missing class or method, just leaves adId null.
                try {
                    // the advertising id is read by reflection
                    Object info = AdvertisingIdClient.class.getMethod("getAdvertisingIdInfo", Context.class)
                            .invoke(null, applicationContext);
                    if (info != null) {
                        adId = (String) info.getClass().getMethod("getId").invoke(info);
                    }
                } catch (Exception e) {
                    // the advertising id stays unset
                }
                // The preference is written only for a non-empty id that differs from the stored
                // adid value, so repeated runs with the same id do not rewrite it.
                if (!TextUtils.isEmpty(adId) && !TextUtils.equals(adId, Preferences.getInstance().getString("adid", ""))) {
                    Preferences.getInstance().putString("adid", adId);
                }
                return;
            }
            default: {
                SurfaceViewRenderer renderer = (SurfaceViewRenderer) this.ʿ;
                if (renderer != null) {
                    renderer.release();
                }
                return;
            }
        }
    }

    /**
     * Success continuation that returns a follow-up task for branches 6 and 8 and otherwise wraps
     * the target as a completed result.
     */
    @Override
    public final Task then(Object o) {
        switch (this.ʾ) {
            case 6: {
                String topic = (String) this.ʿ;
                com.google.firebase.messaging.o0000Ooo_2 subscriber = (com.google.firebase.messaging.o0000Ooo_2) o;
                // Builds an operation from the literal S and the topic passed in as target; the
                // subscriber object arrives as the previous task's result.
                o00000O0_2 operation = new o00000O0_2("S", topic);
                com.google.firebase.messaging.o00000O_2 topicStore = subscriber.ˉ;
                // The store is changed only while holding the store's own monitor.
                synchronized (topicStore) {
                    topicStore.ʼ.ʻ(operation.ʽ);
                }
                // The returned task belongs to a completion source that is handed to the
                // subscriber; this method never completes it itself.
                TaskCompletionSource<Void> source = new TaskCompletionSource<>();
                subscriber.ʻ(operation, source);
                Task<Void> task = source.getTask();
                subscriber.ˉ();
                return task;
            }
            case 8: {
                TaskCombinerHolder holder = (TaskCombinerHolder) this.ʿ;
                // Both sources start loading before either is awaited, so the two loads run side
                // by side.
                Task<TaskResultHolder> first = holder.firstSource.load();
                Task<TaskResultHolder> second = holder.secondSource.load();
                // whenAllComplete finishes when both tasks finish, whether they succeed or fail,
                // and the continuation built from both tasks then runs on the holder's executor.
                Task combined = Tasks.whenAllComplete(first, second);
                com.google.firebase.messaging.o00O0O_2 continuation = new com.google.firebase.messaging.o00O0O_2(holder,
                        first, second);
                return combined.continueWithTask(holder.executor, continuation);
            }
            default: {
                com.google.firebase.remoteconfig.internal.OooO0O0_2.OooO00o_2 response = (com.google.firebase.remoteconfig.internal.OooO0O0_2.OooO00o_2) this.ʿ;
                // The argument o is ignored; the target is returned as an already successful task.
                return Tasks.forResult(response);
            }
        }
    }
}
