/*
 * Holds one target object and an integer kind, and adapts that target to many single-method
 * callback interfaces (RxJava, Play Services tasks, LiveData, dialogs, player events). The methods
 * accept, apply, update and onChanged switch on kind, then cast target and the incoming value to
 * the types that case expects. The other methods ignore kind and always cast target to one fixed
 * type. The class keeps no state of its own beyond the two final fields, so every effect lands on
 * the target's fields, on the argument or on app-wide singletons. If kind and target's type
 * disagree, the cast throws ClassCastException.
 */
package app.callbacks;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.analytics3.Analytics;
import app.chat.anchor.AnchorMessageFragment;
import api.config.ApiConfig;
import app.base.ui.BaseFragment;
import app.billing.store.SkuCache;
import app.util3.ChatUtils;
import app.chat.data.ChatQueries;
import app.chat.entry.ChatEntryPresenter;
import app.config.AppConfig;
import app.file.FileUtils;
import app.chat.thread.ConversationListFragment;
import app.databinding2.ConnectingBinding;
import app.databinding.MatchBinding;
import app.databinding.VideoProfileBinding2;
import app.format.GiftHelper;
import holder.SubscriptionSource;
import holder.ViewHolderCreator;
import holder.ViewHolderRegistry;
import app.image.AnimatedImageLoader;
import app.maintenance.MaintenanceManager;
import app.match.MatchFragment;
import app.chat.ui.handlers.MessageChatFragment;
import app.chat.message2.MessageParser;
import collection.BaseParamMap;
import chat.message.PayInfoMessage;
import app.payment2.BrowserPaymentHandler;
import player.PlaybackError;
import player.PlayerEvents;
import player.PositionTracker;
import config.callback.ResultCallback;
import chat.status.OnlineStatusProvider;
import chat.status.PresenceStatus;
import app.profile.edit.ProfileEditFragment;
import app.live.call.callback.CallState;
import app.anchor.PushNotifier;
import app.account.SessionManager;
import app.billing.purchase.MultiPaymentManager;
import app.chat.message.ChatSessionManager;
import app.chat.message.model.BaseMessage;
import app.chat.message2.MessageUtils;
import app.common.chat.util.AppContext;
import app.live.call.callback.AppUtils;
import chat.event.ChatEvent;
import app.dialog2.FriendRecommendRepository;
import app.recommend.FriendRecommendInfo;
import config.provider.S3ConfigProvider;
import okhttp3.ResponseBody;
import reactive.ApiCall;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import app.callback2.EmptyAction;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import functions.ResultConsumer;
import mainthread.SchedulerProvider;
import store.ViewHolderStore;
import sync.ConfigSources;
import sync.SyncResult;
import sync.TaskPairContinuation;
import moderation.MessageFlags;
import app.wordfilter.WordFilterState;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.User;
import co.weldania.core.types.AnchorVideoInfo;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;
import com.live.videochat.App;
import com.live.videochat.model.UserProfile;
import com.live.videochat.module.api.MultiActionCallback;
import com.live.videochat.module.api.protocol.ProtoUtils;
import com.live.videochat.module.api.protocol.nano.BackUp;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.billing.ui.support.ShowSupportView;
import com.live.videochat.module.billing.ui.webview.WebViewChannelActivity;
import com.live.videochat.module.billing.util.BillingUtils;
import com.live.videochat.module.chat.content.AbsMessageFragment;
import com.live.videochat.module.dialog.BlockChecker;
import com.live.videochat.module.dialog.ComplainMessageDialog;
import com.live.videochat.module.dialog.LuckDrawActivity;
import com.live.videochat.module.dialog.ReportDialogFragment;
import com.live.videochat.module.discovery.MatchCardDialog;
import com.live.videochat.module.home.HomeActivity;
import com.live.videochat.module.live.fragment.ConnectingFragment;
import com.live.videochat.module.live.fragment.MatchingDialogFragment;
import com.live.videochat.module.live.fragment.VideoChatFragment;
import com.live.videochat.module.live.fragment.WaitingFragment;
import com.live.videochat.module.live.present.BitmapCountdownTarget;
import com.live.videochat.module.mine.UserDetailFragment;
import com.live.videochat.module.paymenthistory.PaymentHistoryActivity;
import com.live.videochat.ui.widgets.ProgressDialog;
import com.live.videochat.utility.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import net.garrimex.ui.listener.OnGarriMexInitializedCallback;

// Shared callback: kind selects which behaviour runs against target.
public final class MultiCallback implements PlayerEvents, ViewHolderRegistry, OnGarriMexInitializedCallback, SuccessContinuation, SingleOnSubscribe, ResultConsumer, ReportDialogFragment.ReportCallback, ComplainMessageDialog.ComplainListener, CompletableOnSubscribe, androidx.lifecycle.Observer, Function, ProgressDialog.BackKeyListener, Action {
    /**
     * Picks the case in accept, apply, update and onChanged. Any value without its own case falls
     * to that method's default branch, so an unlisted kind still casts target to the default
     * branch's type.
     */
    public final int kind;
    /**
     * Its type must match the branch that kind selects; nothing is checked until the cast inside
     * that branch.
     */
    public final Object target;

    /**
     * Both arguments are stored as given and never reassigned, so one instance always runs the
     * same behaviour against the same object.
     */
    public MultiCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        // Here target must be a jid string; the local cache is consulted first and the core loader
        // only on a miss.
        String jId = (String) target;
        ChatQueries queries = ChatQueries.INSTANCE;
        ChatQueries sameQueries = ChatQueries.INSTANCE;
        User cached = ChatQueries.fetchUserByEntityId(jId);
        // Example: a jid already present in ChatQueries is returned without calling
        // loadUserFromJid; an unknown jid triggers the core lookup.
        User user = cached == null ? ChatUtils.getCore().loadUserFromJid(jId) : cached;
        // If both lookups return null, RxJava 2 turns a null success value into a
        // NullPointerException error for the subscriber.
        emitter.onSuccess(user);
    }

    @Override
    public void update(PlayerEvents.Listener listener) {
        // Kind 1 means target is a PlaybackError; every other kind treats target as a PositionInfo
        // and forwards only its position.
        switch (kind) {
            case 1:
                listener.onPlayerError((PlaybackError) target);
                return;
            default:
                listener.onPositionDiscontinuity(((PositionTracker.PositionInfo) target).position);
                return;
        }
    }

    public void updateSelection(boolean selected) {
        MessageChatFragment messageChatFragment = (MessageChatFragment) target;
        HashSet set = MessageChatFragment.feedbackPromptKeys;
        // A false argument leaves both the fragment and the shared static key set untouched.
        if (selected) {
            messageChatFragment.setFeedbackVisible(false);
            // The key set is static, so the removal affects every MessageChatFragment that reads
            // feedbackPromptKeys, not just this one.
            MessageChatFragment.feedbackPromptKeys.remove(messageChatFragment.getFeedbackKey());
        }
    }

    /**
     * Receives RxJava results or errors. Kinds 6 to 27 with a case get their own branch, and every
     * other kind reaches the default payment-history branch.
     */
    @Override
    public void accept(Object item) {
        // Used only in kind 27 as the non-zero result that marks a message type as filtered out.
        int skip = 1;
        // Stands in for a missing error message in kind 7 and for a missing token in the default
        // branch.
        String empty = "";
        switch (kind) {
            case 6: {
                ChatEntryPresenter chatEntryPresenter = (ChatEntryPresenter) target;
                String value = (String) item;
                // The emitted string is not used; arriving at all is what marks the presenter
                // ready.
                chatEntryPresenter.readyToRequest = true;
                return;
            }
            case 7: {
                BrowserPaymentHandler.ChromeTabSession chromeTabSession = (BrowserPaymentHandler.ChromeTabSession) target;
                Throwable th = (Throwable) item;
                // The source tag goes into the shared bundle before logging, so both the analytics
                // event and finish see it.
                chromeTabSession.bundle.putString("from", "chromeTab");
                // A null throwable is logged with an empty message instead of failing.
                Analytics.logEvent("failed", "verify failed", th != null ? th.getMessage() : empty, chromeTabSession.bundle);
                // The session always closes as failed after a verify error, whatever the throwable
                // was.
                chromeTabSession.finish("failed", "exception");
                return;
            }
            case 8:
                // The Long item is the support amount and is passed through unchanged.
                ShowSupportView.handleSupportAmount((ShowSupportView) target, (Long) item);
                return;
            case 9: {
                WebViewChannelActivity activity = (WebViewChannelActivity) target;
                Throwable error = (Throwable) item;
                // Unlike kind 7, this uses error.toString(), so it needs a non-null throwable.
                Analytics.logOrderEvent("failed", activity.extraBundle, "create order failed", error.toString());
                activity.finishWithResult("failed", "create order failed", null);
                return;
            }
            // Target is the ImageView, and the loaded image target from the stream is bound onto
            // it.
            case 10: {
                ImageView view = (ImageView) target;
                ((AnimatedImageLoader.ImageTarget) item).bindTo(view);
                return;
            }
            case 12: {
                AnchorMessageFragment anchorMessageFragment = (AnchorMessageFragment) target;
                Throwable error = (Throwable) item;
                int index = AnchorMessageFragment.DEFAULT_INDEX;
                // The error is not inspected, and the gift picker opens on any failure.
                anchorMessageFragment.showChatGiftPicker();
                return;
            }
            // Kind 15 only relays the throwable to the wrapped ResultCallback.
            case 15:
                ((ResultCallback) target).onFailure((Throwable) item);
                return;
            case 17: {
                MatchCardDialog matchCardDialog = (MatchCardDialog) target;
                // The report dialog opens only when the card's jid is not blocked; otherwise the
                // event is dropped.
                if (!BlockChecker.checkBlocked(matchCardDialog.jid)) {
                    ReportDialogFragment reportDialog = ReportDialogFragment.newInstance(matchCardDialog.jid, "match_card");
                    // The dialog's listener is another adapter over the same card dialog, with
                    // kind 11, which handles the report outcome.
                    reportDialog.listener = new MultiActionCallback(matchCardDialog, 11);
                    reportDialog.show(matchCardDialog.getChildFragmentManager(), "ReportFragment");
                }
                return;
            }
            case 19: {
                ConnectingFragment connectingFragment = (ConnectingFragment) target;
                VCProto.EvaluateLikeNumResponse evaluateLikeNumResponse = (VCProto.EvaluateLikeNumResponse) item;
                int starLevel = ConnectingFragment.DEFAULT_STAR_LEVEL;
                // Status 1 is the only accepted result; a null response or another status leaves
                // the like view as it was.
                if (evaluateLikeNumResponse != null && evaluateLikeNumResponse.status == 1) {
                    VCProto.LikeNumInfo[] likeNumInfoArr = evaluateLikeNumResponse.likeNuminfo;
                    // Only the first entry is read. An empty array changes nothing, and a first
                    // entry for a different jid hides the count.
                    if (likeNumInfoArr.length > 0) {
                        VCProto.LikeNumInfo likeNumInfo = likeNumInfoArr[0];
                        // Example: targetJid matches and likeNum is 42, so the view becomes
                        // visible with text "42".
                        if (likeNumInfo.jid.equals(connectingFragment.targetJid)) {
                            ((ConnectingBinding) connectingFragment.binding).likeCountView.setVisibility(View.VISIBLE);
                            ((ConnectingBinding) connectingFragment.binding).likeCountView.setText(String.valueOf(likeNumInfo.likeNum));
                        } else {
                            ((ConnectingBinding) connectingFragment.binding).likeCountView.setVisibility(View.GONE);
                        }
                    }
                }
                return;
            }
            case 21: {
                MatchingDialogFragment matchingDialogFragment = (MatchingDialogFragment) target;
                Long tickCount = (Long) item;
                if (matchingDialogFragment.parentCallback != null) {
                    // Each tick tries the next anchor. With 3 anchors, ticks 0, 1 and 2 cancel the
                    // current call and schedule another try, and tick 3 ends matching. With no
                    // parentCallback nothing happens at all.
                    if (tickCount >= matchingDialogFragment.anchors.size()) {
                        // Matching failed: the parent call screen ends the call and closes.
                        matchingDialogFragment.parentCallback.endVipCallAndExit();
                        // Runs after the parent ends the VIP call, so the dialog closes only once
                        // the call screen has been told.
                        matchingDialogFragment.dismissMatching();
                    } else {
                        // The running call is cancelled before the next one-second timer starts,
                        // so two calls never overlap from this path.
                        matchingDialogFragment.cancelCall();
                        // The timer goes into the fragment's subscriptions so it is disposed with
                        // them. Errors go to a shared consumer, and the next tick count reaches
                        // HuntingMatchingConsumer.
                        matchingDialogFragment.subscriptions.add(ApiCall.timer(1L, TimeUnit.SECONDS).subscribeOn(SchedulerProvider.io())
                                .subscribe(new androidx.mediarouter.media.HuntingMatchingConsumer(matchingDialogFragment, tickCount, 5), EmptyAction.ERROR_CONSUMER,
                                EmptyAction.EMPTY_ACTION));
                    }
                }
                return;
            }
            // Clearing the atomic flag allows a later maintenance request to start.
            case 22:
                ((MaintenanceManager) target).requesting.set(false);
                return;
            case 24: {
                ConversationListFragment conversationListFragment = (ConversationListFragment) target;
                Boolean refresh = (Boolean) item;
                int flag = ConversationListFragment.DEFAULT_FLAG;
                // The list is rebuilt only for a true value and only after the adapter exists.
                if (refresh && conversationListFragment.getAdapter() != null) {
                    conversationListFragment.updateList();
                }
                return;
            }
            case 26: {
                BaseFragment profileEditFragment = (ProfileEditFragment) target;
                Throwable error = (Throwable) item;
                int none = ProfileEditFragment.NONE;
                // The error is not reported; the loading indicator is dismissed and nothing else
                // changes.
                profileEditFragment.dismissLoading();
                return;
            }
            case 27: {
                // Notifies for the first pending message, or drops all pending ones.
                PushNotifier pushNotifier = (PushNotifier) target;
                Long tick = (Long) item;
                // With the chat session off every pending message is dropped unsent.
                if (!ChatSessionManager.getInstance().enabled) {
                    pushNotifier.messageCache.evictAll();
                } else {
                    // Each tick handles at most one pending key, the first one the snapshot's key
                    // set yields.
                    Iterator<String> iterator = pushNotifier.messageCache.snapshot().keySet().iterator();
                    String key = null;
                    if (iterator.hasNext()) {
                        key = iterator.next();
                    }
                    // A null or empty key means nothing is pending, and nothing is removed.
                    if (!TextUtils.isEmpty(key)) {
                        ChatEvent pending = pushNotifier.messageCache.get(key);
                        // The session state is checked again because it may have changed since
                        // the check above.
                        if (pending != null && ChatSessionManager.getInstance().enabled && pending.thread != null) {
                            // The filter expression evaluates to 0 for an allowed type and to skip
                            // (1) otherwise, then compares with 0. Example: type 12 while no
                            // anchor is logged in gives 1, so no notification.
                            Message message = pending.message;
                            // Types 10 and 11 never notify, and type 12 notifies only for an
                            // anchor. The message also needs a sender that is not the current
                            // user, and no call may be in progress.
                            if (message != null && (message.getType().intValue() != 10
                                    && message.getType().intValue() != 11
                                    && (message.getType().intValue() != 12 || SessionManager.isAnchorLoggedIn()) ? 0 : skip)
                                    == 0 && pending.message.getSender() != null && !pending.message.getSender().isMe()
                                    && !CallState.get().isBusy()) {
                                co.weldania.core.dao.Thread thread = pending.thread;
                                BaseMessage parsed = AppContext.wrapMessage(pending.message);
                                // This result is forwarded as the second argument of
                                // showNotifyWithAvatar.
                                boolean silent = pushNotifier.isMessageNotifiable(pending.message);
                                // Payment confirmation runs for any pay-info message that passes
                                // the filters, even if no notification text follows.
                                if (parsed != null && parsed instanceof app.chat.message.model2.PayInfoMessage) {
                                    MultiPaymentManager.getInstance().onPaymentConfirmed(parsed);
                                }
                                String text = AppContext.getText(parsed);
                                // A notification needs non-empty text and a profile for the
                                // thread; missing either skips it silently.
                                if (!TextUtils.isEmpty(text)) {
                                    UserProfile profile = AppUtils.getThreadProfile(thread);
                                    if (profile != null) {
                                        String jId = profile.getJId();
                                        Map<String, String> map = pushNotifier.buildNotifyMap(profile.getName(),
                                                pushNotifier.getActionType(MessageUtils.toViewModel(pending.message)), text);
                                        // The thread profile's jid is added under notify_caller
                                        // after the base map is built from the name, action type
                                        // and text.
                                        map.put("notify_caller", jId);
                                        pushNotifier.showNotifyWithAvatar(map, silent);
                                    }
                                }
                            }
                        }
                        // The key is removed whether or not anything was shown, so the next tick
                        // moves on to another message.
                        pushNotifier.messageCache.remove(key);
                    }
                }
                return;
            }
            default: {
                PaymentHistoryActivity paymentHistoryActivity = (PaymentHistoryActivity) this.target;
                VCProto.PaymentHistoryTokenResponse paymentHistoryTokenResponse = (VCProto.PaymentHistoryTokenResponse) item;
                int noFlags = PaymentHistoryActivity.NO_FLAGS;
                Objects.toString(paymentHistoryTokenResponse);
                // With no binding the method returns before dismissLoading, so the loading state
                // stays as it was.
                if (paymentHistoryActivity.binding == null) {
                    return;
                }
                String token;
                // A null response or a status other than 1 yields an empty token, which is still
                // stored and loaded.
                if (paymentHistoryTokenResponse == null || paymentHistoryTokenResponse.status != 1) {
                    token = empty;
                } else {
                    token = paymentHistoryTokenResponse.token;
                }
                paymentHistoryActivity.lastUrl = token;
                paymentHistoryActivity.dismissLoading();
                // Loading runs after lastUrl is set, so the URL load always uses the token from
                // this response.
                paymentHistoryActivity.loadTargetUrl();
                return;
            }
        }
    }

    /**
     * Maps an RxJava value per kind. Kinds 0 to 3 have cases, and every other kind runs the
     * word-filter check on the target text.
     */
    @Override
    public Object apply(Object input) {
        int index = 0;
        ApiConfig apiConfig = null;
        switch (kind) {
            case 0: {
                SkuCache skuCache = (SkuCache) target;
                String key = (String) input;
                // The incoming key is ignored; the cached SKUs are returned for every input.
                return skuCache.loadCachedSkus();
            }
            case 1: {
                S3ConfigProvider s3ConfigProvider = (S3ConfigProvider) target;
                ResponseBody responseData = (ResponseBody) input;
                BackUp.RemoteConfig remoteConfig = null;
                // The body is read, decrypted, unzipped and parsed in one step, so a failure at
                // any stage ends the mapping with a RuntimeException.
                try {
                    // Any failure while decrypting, unzipping or parsing is rethrown with its
                    // cause.
                    remoteConfig = BackUp.RemoteConfig.parseFrom(ProtoUtils.decryptAndUnzip(responseData.bytes(), 8.976251685E06));
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                // When no config is parsed, the method returns null instead of an ApiConfig.
                if (remoteConfig != null) {
                    BaseParamMap<String, String> domainMap = new BaseParamMap<>();
                    BaseParamMap<String, Integer> portMap = new BaseParamMap<>();
                    BackUp.XmppMap[] xmppMapArr = remoteConfig.xmppDomain;
                    if (xmppMapArr != null) {
                        int length = xmppMapArr.length;
                        for (; index < length; index++) {
                            BackUp.XmppMap xmppMap = xmppMapArr[index];
                            // Every XMPP entry maps its old domain to its new one, and a later
                            // entry with the same old domain wins if BaseParamMap behaves like a
                            // plain map.
                            domainMap.put(xmppMap.oldDomain, xmppMap.newDomain);
                            int port = xmppMap.port;
                            // Ports are kept only when positive. Example: an entry with port 0
                            // still remaps the domain but adds no port override.
                            if (port > 0) {
                                portMap.put(xmppMap.oldDomain, port);
                            }
                        }
                    }
                    // The config is built from the backup URLs and both maps, labelled with the
                    // source "S3".
                    apiConfig = new ApiConfig(remoteConfig.ccUrl, remoteConfig.biUrl, domainMap, portMap, false, "S3");
                }
                return apiConfig;
            }
            case 2: {
                FriendRecommendRepository friendRecommendRepository = (FriendRecommendRepository) target;
                VCProto.RecommendFriendListResponse recommendFriendListResponse = (VCProto.RecommendFriendListResponse) input;
                // Status -3 is copied into the stored recommendation JSON so the saved state
                // matches the server's answer.
                if (recommendFriendListResponse.status == -3) {
                    try {
                        String storedJson = AppConfig.getInstance().getStringOrDefault("friend_recommend_info");
                        // Gson returns null for null or empty JSON, so setting status then throws
                        // and the empty catch drops the update.
                        FriendRecommendInfo info = new Gson().fromJson(storedJson, FriendRecommendInfo.class);
                        info.status = -3;
                        AppConfig.getInstance().saveString("friend_recommend_info", new Gson().toJson(info));
                    } catch (Exception e) {}
                }
                // The response goes downstream unchanged, whether or not the stored copy was
                // updated.
                return recommendFriendListResponse;
            }
            case 3: {
                OnlineStatusProvider onlineStatusTarget = (OnlineStatusProvider) target;
                VCProto.GetMultiOnlineStatusResponse getMultiOnlineStatusResponse = (VCProto.GetMultiOnlineStatusResponse) input;
                // Only status 1 with a non-empty info array is applied; every other shape returns
                // FALSE without touching the target.
                if (getMultiOnlineStatusResponse != null && getMultiOnlineStatusResponse.status == 1) {
                    VCProto.OnlineStatusInfo[] onlineStatusInfoArr = getMultiOnlineStatusResponse.onlineStatusInfo;
                    if (onlineStatusInfoArr != null && onlineStatusInfoArr.length != 0) {
                        // Only the first entry is used, and a null first entry also returns FALSE.
                        VCProto.OnlineStatusInfo onlineStatusInfo = onlineStatusInfoArr[0];
                        if (onlineStatusInfo == null) {
                            return Boolean.FALSE;
                        }
                        // offlineTime becomes the timestamp and onlineStatus the code before the
                        // presence is pushed to the target.
                        PresenceStatus presenceStatus = new PresenceStatus();
                        presenceStatus.timestamp = onlineStatusInfo.offlineTime;
                        presenceStatus.code = onlineStatusInfo.onlineStatus;
                        onlineStatusTarget.setOnlineStatus(presenceStatus);
                        return Boolean.TRUE;
                    }
                }
                return Boolean.FALSE;
            }
            default: {
                String text = (String) target;
                String value = (String) input;
                // The second argument is passed as null, so the filter works on the text alone.
                MessageFlags flags = WordFilterState.of(text, null);
                // Only the target text is checked and input is ignored. The result is TRUE only when
                // neither flag 2 nor flag 3 is set.
                return !flags.has(2) && !flags.has(3) ? Boolean.TRUE : Boolean.FALSE;
            }
        }
    }

    @Override
    public void onGarriMexInitialized() {
        // The flag is set before refreshHelp so that the refresh already sees the ready state.
        HomeActivity homeActivity = (HomeActivity) target;
        homeActivity.garriMexReady = true;
        homeActivity.refreshHelp();
    }

    @Override
    public void run() {
        WaitingFragment waitingFragment = (WaitingFragment) this.target;
        // Both views are hidden first, whether or not a listener or profile exists.
        waitingFragment.binding.scrollView.setVisibility(View.GONE);
        waitingFragment.binding.avatarView.setVisibility(View.GONE);
        WaitingFragment.WaitingListener listener = waitingFragment.listener;
        // The parent call screen is reached only when a listener is set; the listener object
        // itself is not called.
        if (listener != null) {
            // The listener is the call screen that hosts this fragment.
            VideoChatFragment videoChatFragment = (VideoChatFragment) waitingFragment.getParentFragment();
            // The waiting view swaps only while the call is not yet connected. If the beauty panel was
            // already shown or gems are short, resumeFlag is set instead of showing the anchor
            // fragment.
            if (!videoChatFragment.isCallConnected) {
                // The container is cleared in both branches below, before either resumeFlag is set
                // or the anchor fragment is shown.
                videoChatFragment.binding.videoContainer.removeAllViews();
                if (videoChatFragment.beautyPanelShown || !GiftHelper.hasEnoughGems(videoChatFragment.callPrice)) {
                    videoChatFragment.resumeFlag = true;
                } else {
                    videoChatFragment.showAnchorFragment();
                }
            }
        }
        // Without a profile only the hiding above happens, and no media is loaded.
        if (waitingFragment.profile != null) {
            waitingFragment.binding.avatarView.setVisibility(View.GONE);
            AnchorVideoInfo video = waitingFragment.profile.getVideo();
            int i = 0;
            // Video mode is used when the profile video has a non-empty title. Otherwise the profile's
            // albums are used.
            if (video != null && !TextUtils.isEmpty(video.title)) {
                // The player is set up, looped and muted before prepare and start, with the
                // fragment as prepared and completion listener.
                waitingFragment.binding.videoView.initPlayer();
                waitingFragment.binding.videoView.setOnPreparedListener(waitingFragment);
                waitingFragment.binding.videoView.setOnCompletionListener(waitingFragment);
                waitingFragment.binding.videoView.setLooping(true);
                waitingFragment.binding.videoView.setMute(true);
                waitingFragment.binding.videoView.prepare(video.title);
                waitingFragment.binding.videoView.start();
                waitingFragment.binding.videoView.setVisibility(View.VISIBLE);
                // The flag records that the video path was taken instead of the album path.
                waitingFragment.isVideoMode = true;
                ViewDataBinding binding = waitingFragment.binding;
                if (binding != null) {
                    ((VideoProfileBinding2) binding).videoView.start();
                }
            } else {
                List<String> albums = waitingFragment.profile.getAlbums();
                if (albums != null && !albums.isEmpty()) {
                    // A single album goes straight into leftIcon; two or more are fetched as
                    // bitmaps.
                    if (albums.size() == 1) {
                        ImageLoader.loadImageSafely(waitingFragment.binding.leftIcon, albums.get(0));
                    } else {
                        Context context = waitingFragment.getContext();
                        DispatchCallback dispatchCallback = new DispatchCallback(waitingFragment, 14);
                        // At most 5 bitmaps are requested. Example: 7 albums give min 5, so
                        // remaining starts as {5} and five loads run.
                        int min = Math.min(albums.size(), 5);
                        // A one-element array lets every load target share the same mutable count.
                        int[] remaining = {min};
                        ArrayList list = new ArrayList<>();
                        for (; i < min; i++) {
                            String url = albums.get(i);
                            // All targets share the count, the result list and a DispatchCallback
                            // of kind 14 on this fragment.
                            ImageLoader.loadBitmap(context, url, new BitmapCountdownTarget(remaining, dispatchCallback, list, url));
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onChanged(Object value) {
        // LiveData observer. Kind 16 stores the draw result, kind 23 sets a layout index, and
        // every other kind drives the lottery entry on a user detail screen.
        int i = this.kind;
        boolean show = true;
        // For kind 16 the value is stored as-is, null included.
        if (i != 16) {
            if (i != 23) {
                UserDetailFragment userDetailFragment = (UserDetailFragment) target;
                Integer lotteryTimes = (Integer) value;
                int detailIndex = UserDetailFragment.DEFAULT_INDEX;
                // Example: null or 0 hides the entry, while 3 shows it with a count of 3.
                if (lotteryTimes == null || lotteryTimes.intValue() == 0) {
                    show = false;
                }
                if (show) {
                    userDetailFragment.binding.lotteryEntryView.setVisibility(View.VISIBLE);
                    userDetailFragment.binding.lotteryEntryView.setLotteryTimes(lotteryTimes);
                    return;
                }
                userDetailFragment.binding.lotteryEntryView.setVisibility(View.GONE);
                return;
            }
            MatchFragment matchFragment = (MatchFragment) target;
            Integer layoutIndex = (Integer) value;

            // A null or negative index is ignored, so the current layout stays.
            if (layoutIndex != null && layoutIndex >= 0) {
                matchFragment.binding.setLayoutIndex(layoutIndex);
            }
        } else {
            ((LuckDrawActivity) target).drawResult = (VCProto.DrawPrizeResponse) value;
        }
    }

    @Override
    public void register(ViewHolderCreator viewHolderCreator) {
        ViewHolderStore viewHolderStore = (ViewHolderStore) target;
        // Locking the store keeps the pending append and the source registration together with
        // respect to other code that locks the same store.
        synchronized (viewHolderStore) {
            // The creator is queued in pending only while the source is a SubscriptionSource.
            if (viewHolderStore.source instanceof SubscriptionSource) {
                viewHolderStore.pending.add(viewHolderCreator);
            }
            // Registration with the source happens in every case, after any queuing.
            viewHolderStore.source.register(viewHolderCreator);
            return;
        }
    }

    @Override
    public void onReportDone() {
        // Closing the report flow finishes the activity that hosts the message fragment.
        AbsMessageFragment absMessageFragment = (AbsMessageFragment) target;
        int flag = AbsMessageFragment.DEFAULT_FLAG;
        absMessageFragment.finishActivity();
    }

    @Override
    public Task then(Object result) {
        ConfigSources configSources = (ConfigSources) target;
        Void unused = (Void) result;
        // The continuation result is ignored; both source tasks are fetched on each call.
        Task<SyncResult> firstTask = configSources.source1.getTask();
        Task<SyncResult> secondTask = configSources.source2.getTask();
        // whenAllComplete finishes once both tasks end, whether they succeed or fail.
        // TaskPairContinuation then runs on the sources' executor with both tasks.
        return Tasks.whenAllComplete(firstTask, secondTask).continueWithTask(configSources.executor, new TaskPairContinuation(configSources, firstTask, secondTask));
    }

    // Reads the advertising id via reflection and stores it when it changed.
    @Override
    public void subscribe(CompletableEmitter emitter) {
        // Target must be the App instance; the application context is taken from it for the
        // lookup.
        Context context = (App) target;
        App app = App.instance;
        Context applicationContext = context.getApplicationContext();
        String advertisingId = null;
        try {
            // getAdvertisingIdInfo blocks and must not run on the main thread, so this Completable
            // needs a background scheduler. Any reflection or lookup exception leaves the id null.
            Object info = AdvertisingIdClient.class.getMethod("getAdvertisingIdInfo", Context.class)
                    .invoke(null, applicationContext);
            if (info != null) {
                advertisingId = (String) info.getClass().getMethod("getId").invoke(info);
            }
        } catch (Exception e) {}
        // The id is saved only when non-empty and different from the stored "adid" value, which
        // defaults to empty.
        if (!TextUtils.isEmpty(advertisingId) && !TextUtils.equals(advertisingId, AppConfig.getInstance().getString("adid", ""))) {
            AppConfig.getInstance().saveString("adid", advertisingId);
        }
        // Completion is signalled in every case, so a failed lookup never errors the stream.
        emitter.onComplete();
    }
}
