/*
 * Routes many small callbacks through one class: it acts as an RxJava Function, Consumer and
 * emitter source, a LiveData Observer, a report-dialog callback and an item-click listener. Each
 * entry point either switches on actionId or ignores it, then casts target and the incoming value
 * to the types that branch expects. Both fields are fixed in the constructor, so an instance keeps
 * the same behaviour for its whole life. Ids only mean something per method: id 0 in apply,
 * initCrashlytics and drainSubscriptions does three unrelated things. A target of the wrong type
 * for its id fails with a ClassCastException at call time, and any id not listed falls into that
 * method's default branch.
 */
package com.live.videochat.module.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.User;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.billing.model.SkuItem;
import com.live.videochat.module.chat.content.AbsMessageFragment;
import com.live.videochat.module.chat.header.MessageChatHeader;
import com.live.videochat.module.dialog.ReportDialogFragment;
import com.live.videochat.module.discovery.MatchCardDialog;
import com.live.videochat.module.home.HomeActivity;
import com.live.videochat.module.live.fragment.HuntingFragment;
import com.live.videochat.module.live.fragment.MatchLiveFragment;
import com.live.videochat.module.live.fragment.MatchingDialogFragment;
import com.live.videochat.module.live.fragment.VideoChatCallFragment;
import com.live.videochat.module.live.present.LiveVideoPresenter;
import com.live.videochat.module.maintanance.MaintenanceDialogActivity;
import com.live.videochat.module.maintanance.MaintenancePrepareDialogActivity;
import com.live.videochat.module.mine.ConfirmClickListener;
import com.live.videochat.ui.widgets.ItemClickListener2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;




import app.base.ui.BaseFragment;



import app.chat.message4.ChatManager;
import chat.ThreadHelper;
import config.callback.ResultCallback;
import app.account.SessionManager;
import app.billing.store.SkuCache;
import app.payment2.GooglePayPayment;
import app.chat.model.Persona;
import app.chat.model.PresenceState;
import chat.event.EventType;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.exoplayer2.Player;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import app.chat.data.ChatQueries;

import app.util3.ChatUtils;






import app.prop.cache.PropResourceCache;


import app.peldario.AddReplyDialog;





import app.maintenance.MaintenanceManager;

import app.chat.model.ChatMessage;








import app.live.notify.NotifyAction;
import app.anchor.PushNotifier;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;










import app.profile.edit.UserEditFragment;

import com.chat.app.module.util.Utils;
import app.format.VideoCallManager;

import chat.event.ChatEvent;

import org.webrtc.CameraVideoCapturer;
import org.webrtc.SurfaceViewRenderer;

/**
 * Shared callback whose behaviour is chosen by {@code actionId} and applied to {@code target}.
 */
public final class MultiActionCallback implements Function, Consumer,
        ReportDialogFragment.ReportCallback, ObservableOnSubscribe, CompletableOnSubscribe, ItemClickListener2,
        androidx.lifecycle.Observer {
    /**
     * Picks the branch in every method that switches. It is final, so an instance cannot be reused
     * for a different behaviour.
     */
    public final int actionId;
    /**
     * The object each branch casts and acts on. Its required type depends on both actionId and the
     * method being called.
     */
    public final Object target;

    /**
     * Argument order is owner first, then id, which is the reverse of the field declaration order.
     */
    public MultiActionCallback(Object owner, int id) {
        this.actionId = id;
        this.target = owner;
    }

    @Override
    public Object apply(Object input) {
        // Ids 0 and 1 combine the RequestParams target with the string input through ApiProvider.
        // Every other id treats the input as a chat Thread and returns that same object, so the
        // stream passes the thread along after binding it.
        switch (this.actionId) {
            case 0:
                return ApiProvider.mapRequest((RequestParams) this.target, (String) input);
            case 1:
                return ApiProvider.mapAuthRequest((RequestParams) this.target, (String) input);
            default:
                LiveVideoPresenter liveVideoPresenter = (LiveVideoPresenter) this.target;
                co.weldania.core.dao.Thread thread = (co.weldania.core.dao.Thread) input;
                // The thread is bound to the presenter's chatContext in place before it is
                // returned.
                ThreadHelper.bindContext(thread, liveVideoPresenter.chatContext);
                return thread;
        }
    }

    @Override
    public void subscribe(ObservableEmitter emitter) throws IOException {
        switch (this.actionId) {
            case 9:
                // The thread is marked read before the refresh, so the refreshed chat state
                // includes the new read status.
                DaoCore.markThreadAsRead((co.weldania.core.dao.Thread) this.target);
                ChatManager.getInstance().refresh();
                emitter.onComplete();
                return;
            case 14: {
                SurfaceViewRenderer surfaceViewRenderer = (SurfaceViewRenderer) this.target;
                CameraVideoCapturer cameraVideoCapturer = VideoCallManager.capturer;
                // A null renderer is allowed and simply skips the release.
                if (surfaceViewRenderer != null) {
                    surfaceViewRenderer.release();
                }
                return;
            }
            case 21: {
                MessageChatHeader jidHolder = (MessageChatHeader) this.target;
                // The JID is emitted only when the header exists, its JID is non-empty and
                // SessionManager classifies it as an anchor. Otherwise the stream completes with
                // zero items instead of failing.
                if (jidHolder != null && !TextUtils.isEmpty(jidHolder.getTargetJid())
                        && SessionManager.isAnchorJid(jidHolder.getTargetJid())) {
                    String jid = jidHolder.getTargetJid();
                    emitter.onNext(jid);
                }
                emitter.onComplete();
                return;
            }
            default: {
                Context context = (Context) this.target;
                // AssetManager.list can throw IOException, which this method declares. RxJava's
                // create turns a thrown exception into onError, so onNext and onComplete are
                // skipped in that case.
                String[] giftPrefabs = context.getAssets().list("prefabs_gift");
                emitter.onNext(giftPrefabs);
                emitter.onComplete();
                return;
            }
        }
    }

    @Override
    public void accept(Object value) {
        switch (this.actionId) {
            case 5: {
                SkuCache configStore = (SkuCache) this.target;
                Map map = (Map) value;
                Objects.requireNonNull(configStore);
                // An empty map is ignored, so an empty result does not wipe the existing cache. A
                // non-empty map replaces all entries (clear, then putAll) before the listener,
                // which must be a GooglePayPayment, receives the new groups.
                if (!map.isEmpty()) {
                    configStore.skuItemsByPlacement.clear();
                    configStore.skuItemsByPlacement.putAll(map);
                    ((GooglePayPayment) configStore.listener).applySkuGroups(configStore.skuItemsByPlacement);
                }
                return;
            }
            case 7: {
                AddReplyDialog addReplyDialog = (AddReplyDialog) this.target;
                // The throwable is not inspected. Every failure shows the same add-failure UI.
                Throwable error = (Throwable) value;
                int defaultValue = AddReplyDialog.DEFAULT_VALUE;
                addReplyDialog.showAddFailure();
                return;
            }
            case 10:
                ((ResultCallback) this.target).onSuccess(value);
                return;
            case 13: {
                CompletableEmitter completableEmitter = (CompletableEmitter) this.target;
                Throwable error = (Throwable) value;
                // Whatever error arrived, the completable fails with a new
                // IllegalArgumentException carrying the message "callUser user null", so the
                // original cause does not reach subscribers.
                IllegalArgumentException exception = new IllegalArgumentException("callUser user null");
                completableEmitter.onError(exception);
                return;
            }
            case 15: {
                VideoChatCallFragment videoChatCallFragment = (VideoChatCallFragment) this.target;
                Throwable error = (Throwable) value;
                int defaultIndex = VideoChatCallFragment.DEFAULT_INDEX;
                // On failure the fragment tries to connect again through startConnect.
                videoChatCallFragment.startConnect();
                return;
            }
            case 17: {
                MatchingDialogFragment matchingDialogFragment = (MatchingDialogFragment) this.target;
                Long tick = (Long) value;
                // Each tick shows a random entry from matchingTexts. With three texts the index is
                // 0, 1 or 2, and the same hint can appear twice in a row. An empty array makes
                // nextInt throw.
                matchingDialogFragment.binding.tvHint.setText(matchingDialogFragment.matchingTexts[new Random().nextInt(matchingDialogFragment.matchingTexts.length)]);
                return;
            }
            case 20: {
                MaintenanceManager maintenanceManager = (MaintenanceManager) this.target;
                VCProto.MaintananceStatusResponse maintananceStatusResponse = (VCProto.MaintananceStatusResponse) value;
                // The in-flight flag is cleared before the response is checked, so a new status
                // request can start even when this response is null or unsuccessful.
                maintenanceManager.requesting.set(false);
                if (maintananceStatusResponse != null && maintananceStatusResponse.status == 1) {
                    maintananceStatusResponse.toString();
                    // A dialog opens only when status is 1, maintananceStatus is non-zero, and
                    // both title and description are non-empty.
                    if (maintananceStatusResponse.maintananceStatus != 0 && !TextUtils.isEmpty(maintananceStatusResponse.description) && !TextUtils.isEmpty(maintananceStatusResponse.title)) {
                        int maintenanceStatus = maintananceStatusResponse.maintananceStatus;
                        // Status 1 opens the prepare dialog and 2 opens the maintenance dialog.
                        // Any other non-zero value shows nothing.
                        if (1 == maintenanceStatus) {
                            MaintenancePrepareDialogActivity.launch(maintananceStatusResponse.title, maintananceStatusResponse.description);
                        } else if (2 == maintenanceStatus) {
                            MaintenanceDialogActivity.launch(maintananceStatusResponse.title, maintananceStatusResponse.description);
                        }
                    }
                }
                return;
            }
            case 23: {
                BaseFragment baseFragment = (UserEditFragment) this.target;
                int unsetCode = UserEditFragment.UNSET_CODE;
                // The emitted value is ignored; the only effect is hiding the loading indicator.
                baseFragment.dismissLoading();
                return;
            }
            default: {
                PushNotifier pushNotifier = (PushNotifier) this.target;
                ChatEvent chatEvent = (ChatEvent) value;
                Objects.requireNonNull(pushNotifier);
                EventType eventType = chatEvent.type;
                // Only anchor-online and ranking events produce a notification. Every other event
                // type is dropped.
                if (eventType == EventType.AnchorStatusNotify) {
                    app.chat.model.RosterPresence presenceInfo = chatEvent.anchor;
                    if (presenceInfo != null && presenceInfo.presence == PresenceState.online && !TextUtils.isEmpty(presenceInfo.jid)) {
                        String jid = presenceInfo.jid;
                        // The local lookup by entity id comes first, with loadUserFromJid as the
                        // fallback. If both return null, no notification is shown.
                        User user = ChatQueries.fetchUserByEntityId(jid);
                        if (user == null) {
                            user = ChatUtils.getInstance().loadUserFromJid(jid);
                        }
                        if (user != null) {
                            String entityID = user.getEntityID();
                            Map<String, String> buildNotifyMap = pushNotifier.buildNotifyMap(App.instance.getResources().getString(R.string.anchor_online_title), NotifyAction.XMPP_ACTION_ANCHOR_ONLINE.toString(), App.instance.getResources().getString(R.string.anchor_online_desc, user.getName()));
                            // The notification payload carries the user's entity id under
                            // notify_caller.
                            buildNotifyMap.put("notify_caller", entityID);
                            pushNotifier.showNotify(buildNotifyMap);
                        }
                    }
                } else if (eventType == EventType.RankingNotify) {
                    Persona rankInfo = chatEvent.info;
                    if (rankInfo != null) {
                        // Charming maps to 2 and giver to 1. Any other role maps to 0, which
                        // matches neither branch below, so nothing is shown.
                        int rankType = rankInfo.role == Persona.Role.charming ? 2 : rankInfo.role == Persona.Role.giver ? 1 : 0;
                        if (rankType == 2) {
                            int level = rankInfo.level;
                            // The result is 1 only when level is 2. For example, level 2 gives tab
                            // 1, while levels 1, 3 or 0 all give tab 0.
                            int tabIndex = level == 1 || level != 2 ? 0 : 1;
                            Map<String, String> notifyMap = pushNotifier.buildNotifyMap(App.instance.getResources().getString(R.string.notify_congratulations), NotifyAction.XMPP_ACTION_CHARMING.toString(), App.instance.getResources().getString(R.string.notify_congratulations_charming_content));
                            notifyMap.put("third_tab_index", String.valueOf(tabIndex));
                            pushNotifier.showNotify(notifyMap);
                        } else if (rankType == 1) {
                            int level = rankInfo.level;
                            // Uses the same level-to-tab rule as the charming branch: only level 2
                            // selects tab 1.
                            int tabIndex = level == 1 || level != 2 ? 0 : 1;
                            Map<String, String> notifyMap = pushNotifier.buildNotifyMap(App.instance.getResources().getString(R.string.notify_congratulations), NotifyAction.XMPP_ACTION_TOP_GIVER.toString(), App.instance.getResources().getString(R.string.notify_congratulations_giver_content));
                            notifyMap.put("third_tab_index", String.valueOf(tabIndex));
                            pushNotifier.showNotify(notifyMap);
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * The componentContainer argument is not used. Id 0 returns target unchanged, id 1 returns the
     * Crashlytics singleton, and any other id returns null.
     */
    public Object initCrashlytics(Object componentContainer) {
        switch (this.actionId) {
            case 0:
                return this.target;
            case 1:
                // Crashlytics is set up by the FirebaseCrashlytics stand-in (no registrar internals in the tree).
                return FirebaseCrashlytics.getInstance();
            default:
                // The NDK registrar is not served: no native component.
                return null;
        }
    }

    @Override
    public void onChanged(Object value) {
        // Ignores actionId; every instance used as an observer treats target as a
        // MatchLiveFragment.
        MatchLiveFragment matchLiveFragment = (MatchLiveFragment) this.target;
        Integer count = (Integer) value;
        int defaultMatchType = MatchLiveFragment.DEFAULT_MATCH_TYPE;
        Objects.requireNonNull(matchLiveFragment);
        // Null and negative counts are ignored entirely. Any count from zero upward is written to
        // the countdown text.
        if (count != null && count.intValue() >= 0) {
            ((android.widget.TextView) matchLiveFragment.binding.getRoot().findViewById(com.live.videochat.india.R.id.countdown_text)).setText(String.valueOf(count));
            // At zero, and only while the activity is alive, the countdown is hidden and the next
            // step is chosen.
            if (count.intValue() == 0 && Utils.isActivityAlive(matchLiveFragment.getActivity())) {
                matchLiveFragment.binding.getRoot().findViewById(com.live.videochat.india.R.id.countdown_layout).setVisibility(View.GONE);
                VCProto.MatchInfo matchInfo = SessionManager.getMatchInfo();
                // Without match info, or with auto-transform turned off, the flash chat dialog is
                // shown instead of starting a call.
                if (matchInfo == null || !matchInfo.autoTransformFlashVideo) {
                    matchLiveFragment.showFlashChatDialog();
                    return;
                }
                VCProto.AnchorAccount anchorAccount = matchLiveFragment.anchorAccount;
                // An automatic flash chat starts only for a known anchor with a valid flash chat
                // price. Otherwise it falls back to the same dialog.
                if (anchorAccount == null || !Utils.isPriceValid(anchorAccount.flashChatPrice)) {
                    matchLiveFragment.showFlashChatDialog();
                } else {
                    matchLiveFragment.startFlashChat("auto");
                }
            }
        }
    }

    public void onError(Object listener) {
        // The roles are reversed here: target holds the exception and the argument is the failure
        // listener that receives it.
        Exception exc = (Exception) this.target;
        ((OnFailureListener) listener).onFailure(exc);
    }

    @Override
    public void onItemClick(Object item) {
        HuntingFragment huntingFragment = (HuntingFragment) this.target;
        SkuItem skuItem = (SkuItem) item;
        int initialState = HuntingFragment.INITIAL_STATE;
        Objects.requireNonNull(huntingFragment);
        // Clicks are throttled to one per pollInterval milliseconds. With pollInterval 1000 and
        // startTime 5000, a click at 5600 is ignored, while a click at 6200 is accepted and resets
        // startTime to 6200. Math.abs keeps the check working if the clock moves backwards.
        if (Math.abs(System.currentTimeMillis() - huntingFragment.startTime) >= huntingFragment.pollInterval) {
            // The timestamp is reset even when no timeout task exists or the activity is gone, so
            // such a click still starts a new throttle window.
            huntingFragment.startTime = System.currentTimeMillis();
            if (huntingFragment.timeoutTask != null && Utils.isActivityAlive(huntingFragment.getActivity())) {
                huntingFragment.timeoutTask.onItemSelected(skuItem);
            }
        }
    }

    @Override
    public void onReportDone() {
        switch (this.actionId) {
            case 6: {
                BaseFragment baseFragment = (AbsMessageFragment) this.target;
                // Id 6 only calls markViewCreated on the message fragment.
                baseFragment.markViewCreated();
                return;
            }
            case 8:
                // Id 8 hands the whole report completion to a static handler on the header.
                MessageChatHeader.handleReportDone((MessageChatHeader) this.target);
                return;
            case 11: {
                MatchCardDialog matchCardDialog = (MatchCardDialog) this.target;
                MatchCardDialog.Listener listener = matchCardDialog.listener;
                // When the dialog has no listener, the report completes without closing the dialog
                // or ending the match.
                if (listener != null) {
                    // The dialog is
                    // dismissed with state loss allowed, and then the card is dismissed with
                    // reason "block".
                    // The card is shown in the MatchLiveFragment's child fragment manager.
                    matchCardDialog.dismissAllowingStateLoss();
                    // The dialog's parent fragment must be a MatchLiveFragment, or this cast
                    // throws.
                    MatchLiveFragment.finishMatchWithReason((MatchLiveFragment) matchCardDialog.getParentFragment(), "block");
                }
                return;
            }
            default: {
                ConfirmClickListener confirmClickListener = (ConfirmClickListener) this.target;
                // The host activity is finished only while the fragment is attached. A detached
                // fragment returns null here, and nothing happens.
                if (confirmClickListener.fragment.getActivity() != null) {
                    confirmClickListener.fragment.getActivity().finish();
                }
                return;
            }
        }
    }

    public Object drainSubscriptions() {
        switch (this.actionId) {
            case 0:
                // Id 0 returns whatever the event store's expired-event cleanup returns; any other
                // id returns null.
                return ((app.callbacks.EventStore) this.target).deleteExpiredEvents();
            default:
                // DataTransport's WorkInitializer (rescheduling every active context) is not in the tree.
                return null;
        }
    }

    @Override
    public void subscribe(CompletableEmitter emitter) {
        // Ignores actionId; target must always be a ChatMessage for this entry point.
        ChatMessage chatMessage = (ChatMessage) this.target;
        // Only a message that wraps a stored record is written back and followed by a refresh.
        // Without one, the completable still completes normally.
        if (chatMessage.getMessage() != null) {
            DaoCore.daoSession.getMessageDao().update(chatMessage.getMessage());
            ChatManager.getInstance().refresh();
        }
        emitter.onComplete();
    }
}
