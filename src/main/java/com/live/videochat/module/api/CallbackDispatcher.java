/*
 * Routes many unrelated asynchronous callbacks through one class. Each instance pairs a target
 * object with an integer kind, and each interface method (RxJava Function, Consumer,
 * ObservableOnSubscribe and CompletableOnSubscribe, LiveData Observer, Runnable and the
 * config-change callback) casts the target to the type that kind expects and runs that call site's
 * logic. The caller must build the instance with a kind that matches both the interface it is
 * handed to and the target's type, because nothing checks the pairing until a callback fires and a
 * cast fails. Kinds that a switching method does not list fall to that method's default branch
 * rather than failing.
 */
package com.live.videochat.module.api;

import builder.MessageBuilder;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import co.weldania.xmpp.XMPPManager;

import com.google.protobuf.nano.MessageNano;
import com.live.videochat.App;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.billing.ui.intent.BrowserPaymentActivity;
import com.live.videochat.module.billing.ui.webview.WebPaymentActivity;
import com.live.videochat.module.billing.ui.webview.WebViewChannelActivity;
import com.live.videochat.module.chat.content.AbsMessageFragment;
import com.live.videochat.module.dialog.LuckDrawActivity;
import com.live.videochat.module.dialog.PointImageCallback;
import com.live.videochat.module.dialog.WheelImageCallback;
import com.live.videochat.module.discovery.HotAnchorFragment;
import com.live.videochat.module.live.fragment.WaitingFragment;
import com.live.videochat.module.live.fragment.VideoChatFragment;
import com.live.videochat.module.maintanance.MaintenanceDialogActivity;
import com.live.videochat.module.maintanance.MaintenancePrepareDialogActivity;
import com.live.videochat.module.notify.AnchorStatusService;
import com.live.videochat.module.quickmatch.widgets.QuickMatchLayout;
import com.live.videochat.ui.widgets.ProgressDialog;
import com.live.videochat.utility.DeviceUtils;
import com.live.videochat.utility.EndActionListener;
import com.live.videochat.utility.ResultCallback;
import com.live.videochat.utility.ImageLoader;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;



import app.base.ui.BaseFragment;
import app.config.AppConfig;

import app.databinding.ProgressBaseBinding;
import app.databinding2.WaitingBinding;

import app.billing.store.PaymentChannelManager;

import app.intent.PaymentIntents;

import chat.message.TranslateState;

import app.chat.anchor.AnchorMessageFragment;

import foreground.ForegroundTracker;

import app.peldario.EditReplyDialog;

import app.storage.ChatStorage;
import app.media.cache.AppInfo;

import app.translate.ChatMessage;

import app.file.FileUtils;
import app.storage.util.FileNameHelper;

import api.config.ApiConfig;

import app.account.SessionManager;

import chat.event.ChatEvent;

import app.chat.message.core.ChatSession;


import app.payment2.BrowserPaymentHandler;

import app.analytics3.Analytics;

import app.billing.IabVerifyHelper;

import app.entry.IconLoader;


import app.maintenance.MaintenanceDialog;
import app.maintenance.MaintenanceManager;

import app.match.MatchManager;

import app.dispatch.TaskDispatcher;


import app.anchor.AnchorStatusManager;

import app.callbacks.MultiCallback;

import chat.model.ConversationItem;

import app.chat.data.ServiceConfig;




/**
 * Shared implementation of several callback interfaces; {@code kind} selects the call site's logic.
 */
public final class CallbackDispatcher implements
        io.reactivex.functions.Consumer, io.reactivex.functions.Function,
        io.reactivex.ObservableOnSubscribe, Observer,
        io.reactivex.CompletableOnSubscribe, Runnable,
        AppConfig.ConfigChangeCallback {

    /**
     * Selects the branch inside each switching method; a number means something only within the
     * method that switches on it, and apply, accept, the Observable subscribe and onChanged each
     * send unlisted numbers to their default branch.
     */
    public final int kind;
    /**
     * Held as a plain Object and cast per branch, so its real type is fixed by kind and by which
     * interface method ends up being called.
     */
    public final Object target;

    /**
     * Nothing is validated here; a wrong target for the kind shows up later as a
     * ClassCastException inside the callback.
     */
    public CallbackDispatcher(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 0 maps a String through ApiProvider.build; any other kind maps a Throwable to a failed
     * RecommendFriendListResponse, so a stream can continue with a response item instead of ending
     * in an error.
     */
    @Override
    public Object apply(final Object o) {
        switch (kind) {
            case 0: {
                // The target RequestParams and the incoming String are passed together to
                // ApiProvider.build, and its result becomes the mapped item.
                return ApiProvider.build((RequestParams) target, (String) o);
            }
            default: {
                                final Throwable error = (Throwable) o;
                Analytics.reportRecommendLoad(false, error.toString());
                final VCProto.RecommendFriendListResponse response = new VCProto.RecommendFriendListResponse();
                // Status -1 marks the response as failed; branches in this class treat only status
                // 1 as success, so a consumer checking for 1 sees this as a failed load after the
                // failure has been reported to analytics.
                response.status = -1;
                return response;
            }
        }
    }

    /**
     * Kinds 3, 7, 9, 12, 14 and 24 receive a Throwable and act as error handlers; the other listed
     * kinds receive a result value, and unlisted kinds update a QuickMatchLayout with an Integer.
     */
    @Override
    public void accept(final Object o) {
        switch (kind) {
            case 3: {
                final IconLoader.IconLoadCallback callback = (IconLoader.IconLoadCallback) target;
                final Throwable e = (Throwable) o;
                // The icon callback is optional; with a null target the error is dropped.
                if (callback != null) {
                    callback.onError(e);
                }
                break;
            }
            case 4: {
                final BrowserPaymentHandler.ChromeTabSession session = (BrowserPaymentHandler.ChromeTabSession) target;
                final VCProto.PaymentVerifyResponse response = (VCProto.PaymentVerifyResponse) o;
                String result = "success";
                // Success needs all three: a non-null response, status 1 and payStatus equal to
                // TXN_SUCCESS. Any other case, including a null response, finishes the session as
                // failed with reason exception.
                if (response != null && response.status == 1 && TextUtils.equals(response.payStatus, "TXN_SUCCESS")) {
                    // Account info from the response is stored only on a verified success, before
                    // the session finishes.
                    SessionManager.getInstance().updateAccountInfo(response.accountInfo);
                    session.finish("success", "success");
                } else {
                    session.finish("failed", "exception");
                    result = "failed";
                }
                // The bundle is tagged with its source before analytics reads it, and the same
                // bundle is reported for both outcomes.
                session.bundle.putString("from", "chromeTab");
                Analytics.reportOtherPaymentVerify(result, null, null, session.bundle);
                break;
            }
            case 5: {
                IabVerifyHelper.invokeCallback((ResultCallback) target, (VCProto.IABVerifyResponse) o);
                break;
            }
            case 6: {
                final PaymentChannelManager manager = (PaymentChannelManager) target;
                final VCProto.InstalledAppInfo[] newItems = (VCProto.InstalledAppInfo[]) o;
                // an exception while comparing counts as unchanged
                boolean unchanged = true;
                // Both arrays null counts as unchanged. Otherwise both must be non-null, of equal
                // length and element-wise equal by messageNanoEquals; e.g. an old length of 3
                // against a new length of 4, or an old null against a new array, sets unchanged to
                // false.
                if (manager.installedApps != null || newItems != null) {
                    try {
                        if (manager.installedApps != null && newItems != null && manager.installedApps.length == newItems.length) {
                            for (int index = 0; index < newItems.length; index++) {
                                if (!MessageNano.messageNanoEquals(manager.installedApps[index], newItems[index])) {
                                    unchanged = false;
                                    break;
                                }
                            }
                        } else {
                            unchanged = false;
                        }
                    } catch (Exception e) {
                    }
                }
                // On a change the new list is stored first, then fetchTimeMillis is zeroed and
                // payment channels are fetched again for the configured gp_currency.
                if (!unchanged) {
                    manager.installedApps = newItems;
                    manager.fetchTimeMillis = 0L;
                    manager.fetchPaymentChannelsFor(AppConfig.getInstance().getStringOrDefault("gp_currency"));
                }
                break;
            }
            case 7: {
                final BrowserPaymentActivity activity = (BrowserPaymentActivity) target;
                activity.extras.putString("from", "paymentVerify");
                // A null Throwable yields an empty message instead of a call on null; the failure
                // is logged before the payment is finished.
                Analytics.reportOtherPaymentVerify("failed", "paytm verify failed", ((Throwable) o) == null ? "" : ((Throwable) o).getMessage(), activity.extras);
                activity.finishPayment("failed", "exception");
                break;
            }
            case 8: {
                final WebViewChannelActivity activity = (WebViewChannelActivity) target;
                final VCProto.PaymentOrderResponse response = (VCProto.PaymentOrderResponse) o;
                // Only status 1 proceeds; a null response or any other status finishes the
                // activity with error response and reports a failed order using the activity's
                // original extra bundle.
                if (response != null && response.status == 1) {
                    final Bundle bundle = PaymentIntents.buildOrderBundle(activity.extraBundle, null, response);
                    Analytics.reportPaymentOrder("success", bundle, null, null);
                    // The order bundle must carry EXTRA_URL for the web payment page; without it
                    // this branch throws a RuntimeException from the consumer after the order was
                    // already reported.
                    if (!bundle.containsKey("EXTRA_URL")) {
                        throw new RuntimeException("invalid order url, please set up url through BillingExtraKey.KEY_EXTRA_URL");
                    }
                    final Intent intent = new Intent(activity, WebPaymentActivity.class);
                    intent.putExtra("extra_bundle", bundle);
                    // 597 is the request code the web payment result comes back with; the
                    // page-show event is logged after the launch with the bundle's parameters plus
                    // sku and url.
                    activity.startActivityForResult(intent, 597);
                    final String sku = bundle.getString("sku");
                    final String url = bundle.getString("EXTRA_URL");
                    final Map<String, String> params = Analytics.newEventParams();
                    params.putAll(Analytics.paramsFromBundle(bundle));
                    params.put("sku", sku);
                    params.put("url", url);
                    Analytics.logEvent("event_payment_webview_page_show", params);
                } else {
                    activity.finishWithResult("error response", null, null);
                    Analytics.reportPaymentOrder("failed", activity.extraBundle, "error response", null);
                }
                break;
            }
            case 9: {
                final AbsMessageFragment fragment = (AbsMessageFragment) target;
                final Throwable error = (Throwable) o;
                // The error itself is not inspected; the fragment only refreshes its UI with
                // false.
                fragment.refreshUi(false);
                break;
            }
            case 10: {
                final AnchorMessageFragment fragment = (AnchorMessageFragment) target;
                final VCProto.UserGiftDependencyResponse response = (VCProto.UserGiftDependencyResponse) o;
                // deviceCountry is copied only on status 1, but the gift panel opens in either
                // case, using whatever giftConfig already held.
                if (response.status == 1) {
                    fragment.giftConfig.deviceCountry = response.deviceCountry;
                }
                fragment.showGiftPanel();
                break;
            }
            case 11: {
                final ForegroundTracker tracker = (ForegroundTracker) target;
                // The emitted Boolean is stored directly as the tracker's foreground state.
                tracker.isForeground = (Boolean) o;
                break;
            }
            case 12: {
                final EditReplyDialog dialog = (EditReplyDialog) target;
                final Throwable error = (Throwable) o;
                final ProgressDialog progressDialog = dialog.progressDialog;
                // The progress dialog is dismissed only if one was set; the failure toast is shown
                // either way, with text taken from the dialog's resources.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                Toast.makeText(App.context,
                        dialog.getResources().getText(com.live.videochat.india.R.string.delete_reply_failed), Toast.LENGTH_SHORT).show();
                break;
            }
            case 14: {
                final ChatMessage message = (ChatMessage) target;
                final Throwable error = (Throwable) o;
                // Any translation error marks the message TranslateFailed; the error is not
                // inspected.
                message.setTranslateStatus(TranslateState.TranslateFailed);
                break;
            }
            case 15: {
                final config.callback.ResultCallback callback = (config.callback.ResultCallback) target;
                // The emitted item is cast to ApiConfig and handed to the callback's onSuccess.
                callback.onSuccess((ApiConfig) o);
                break;
            }
            case 17: {
                final HotAnchorFragment fragment = (HotAnchorFragment) target;
                final Object page = o;
                // Both the load-more and the refresh indicator are stopped, whichever started the
                // load; then the empty view is re-evaluated and a show event is logged with the
                // fragment's languagePage.
                fragment.binding.refreshLayout.stopLoadingMore();
                fragment.binding.refreshLayout.stopRefreshing();
                fragment.updateEmptyView();
                final String languagePage = fragment.languagePage;
                final Map<String, String> params = Analytics.newEventParams();
                params.put("language_page", languagePage);
                Analytics.logEvent("event_discover_hot_show", params);
                break;
            }
            case 21: {
                final MaintenanceDialog dialog = (MaintenanceDialog) target;
                final VCProto.MaintananceStatusResponse response = (VCProto.MaintananceStatusResponse) o;
                // The dialog's activity is finished only when the response has status 1 with
                // maintananceStatus 0 and the activity exists and is neither finishing nor
                // destroyed.
                if (null != response && response.status == 1 && 2 != response.maintananceStatus && 0 == response.maintananceStatus && null != dialog.getActivity() && !dialog.getActivity().isFinishing() && !dialog.getActivity().isDestroyed()) {
                    dialog.getActivity().finish();
                }
                break;
            }
            case 22: {
                final MaintenanceManager manager = (MaintenanceManager) target;
                final VCProto.MaintananceStatusResponse response = (VCProto.MaintananceStatusResponse) o;
                // The requesting flag is cleared before anything else, whatever the response,
                // including null.
                manager.requesting.set(false);
                if (response != null && response.status == 1) {
                    // Status 1 opens the prepare dialog and 2 the maintenance dialog; 0, other
                    // values, or an empty title or description open nothing. For example, status 2
                    // with title and description set launches MaintenanceDialogActivity.
                    if (response.maintananceStatus != 0 && !TextUtils.isEmpty(response.description)
                            && !TextUtils.isEmpty(response.title)) {
                        final int maintananceStatus = response.maintananceStatus;
                        if (1 == maintananceStatus) {
                            MaintenancePrepareDialogActivity.launch(response.title, response.description);
                        } else if (2 == maintananceStatus) {
                            MaintenanceDialogActivity.launch(response.title, response.description);
                        }
                    }
                }
                break;
            }
            case 23: {
                final MatchManager manager = (MatchManager) target;
                final ChatEvent event = (ChatEvent) o;
                // The event is handled on the manager's handler rather than on the thread that
                // delivered it.
                manager.handler.post(() -> {
                    // As MatchManager.startMatching's onNext: the event's WebIQResult (uploader) and
                    // peer become a MatchEvent.
                    app.callbacks.MatchEvent matchEvent = new app.callbacks.MatchEvent();
                    matchEvent.kind = events.ConnectionState.MatchResult;
                    matchEvent.target = event.uploader;
                    matchEvent.user = event.user;
                    manager.onMatchResult(matchEvent);
                });
                break;
            }
            case 24: {
                final app.chat.thread.ConversationListFragmentBase callback = (app.chat.thread.ConversationListFragment) target;
                final Throwable error = (Throwable) o;
                // On load failure the adapter gets a fresh empty list and the list is redrawn,
                // loading is re-enabled and the refresh indicator is stopped.
                callback.adapter.items = new ArrayList<>();
                callback.updateList();
                callback.loadEnabled = true;
                callback.setRefreshing(false);
                break;
            }
            case 26: {
                final app.profile.edit.ProfileEditFragment fragment = (app.profile.edit.ProfileEditFragment) target;
                // The photo is rotated and the crop started; its result comes in onActivityResult.
                fragment.dismissLoading();
                break;
            }
            default: {
                // Any kind not listed above lands here and expects a QuickMatchLayout target and
                // an Integer item.
                QuickMatchLayout.update((QuickMatchLayout) target, (Integer) o);
                break;
            }
        }
    }

    /**
     * Slides the panel from its current Y to 100dp over 200 ms, and runs MultiCallback.run (hides the profile views and shows the anchor or the video) when
     * the animation ends. The animator is kept in the fragment's list.
     */
    @Override
    public void run() {
        final WaitingFragment fragment = (WaitingFragment) target;
        final ArrayList animators = fragment.animators;
        final WaitingBinding binding = fragment.binding;
        final Runnable endTask = new MultiCallback(fragment, 20)::run;
        // The start is the panel's current Y, so the slide begins from wherever the panel is; the
        // end is 100dp converted to pixels.
        final ValueAnimator animator = ValueAnimator.ofFloat(binding.panel.getY(), DeviceUtils.dpToPx(100));
        animator.addUpdateListener(a -> binding.panel.setY((Float) a.getAnimatedValue()));
        animator.addListener(new EndActionListener(endTask));
        animator.setDuration(200L);
        animator.start();
        animators.add(animator);
    }

    /**
     * Kind 18 emits the AnchorInfo array once and completes. Any other kind expects a List of
     * ConversationItem (the conversation list's rows).
     */
    @Override
    public void subscribe(final io.reactivex.ObservableEmitter emitter) {
        switch (kind) {
            case 18: {
                final VCProto.AnchorInfo[] infos = (VCProto.AnchorInfo[]) target;
                final io.reactivex.ObservableEmitter sourceEmitter = emitter;
                sourceEmitter.onNext(infos);
                sourceEmitter.onComplete();
                break;
            }
            default: {
                final List requests = (List) target;
                final ArrayList<String> jids = new ArrayList<>();
                for (final ConversationItem contact : (List<ConversationItem>) requests) {
                    // The size check comes before each add, so at most 100 JIDs are emitted.
                    if (jids.size() >= 100) {
                        break;
                    }
                    final String jid = contact.getJid();
                    // Rows with an empty JID or matching either help service are skipped and do
                    // not count toward the 100.
                    if (TextUtils.isEmpty(jid)
                            || TextUtils.equals(jid, XMPPManager.shared().getPayHelpServiceName())
                            || TextUtils.equals(jid, ServiceConfig.shared.getXmppHelpService())) {
                        continue;
                    }
                    jids.add(jid);
                }
                // An empty result completes without emitting, so downstream gets no item rather
                // than an empty list.
                if (!jids.isEmpty()) {
                    final io.reactivex.ObservableEmitter sourceEmitter = emitter;
                    sourceEmitter.onNext(jids);
                    sourceEmitter.onComplete();
                } else {
                    emitter.onComplete();
                }
                break;
            }
        }
    }

    /**
     * Fills in the chat directory paths on the ChatStorage target (the chat's file directories). Files go under external app
     * storage, or under internal files storage when getExternalFilesDir returns null.
     */
    @Override
    public void subscribe(final io.reactivex.CompletableEmitter emitter) {
        final ChatStorage dirs = (ChatStorage) target;
        final StringBuilder builder = new StringBuilder();
        final File externalFilesDir = App.context.getExternalFilesDir(null);
        final StringBuilder rootBuilder = builder.append((externalFilesDir == null ? App.context.getFilesDir() : externalFilesDir)
                .getAbsolutePath());
        final String separator = File.separator;
        final StringBuilder messagesBuilder = rootBuilder.append(separator);
        final String rootFolder = AppInfo.appName;
        // rootDir is assigned inside the ensureDir call, so it is set and created even without a
        // signed-in user, e.g. <files root>/<appName>/messages.
        FileNameHelper.ensureDir(dirs.rootDir = MessageBuilder.appendAndBuild(messagesBuilder, rootFolder, separator, "messages"));
        // Per-user folders need a current user with a non-empty entity ID; otherwise only rootDir
        // is assigned here.
        if (ChatSession.currentUser() != null && !TextUtils.isEmpty(ChatSession.currentUser().getEntityID())) {
            dirs.userDir = dirs.rootDir + separator + ChatSession.currentUser().getEntityID();
            final StringBuilder downloadBuilder = new StringBuilder();
            final File externalDir = App.context.getExternalFilesDir(null);
            // downloadDir sits beside messages under the app folder, not under the user folder,
            // and reads getExternalFilesDir again with the same internal fallback.
            dirs.downloadDir = downloadBuilder.append((externalDir == null ? App.context.getFilesDir() : externalDir)
                    .getAbsolutePath()).append(separator).append(rootFolder).append(separator).append("download").toString();
            final StringBuilder voiceSendBuilder = new StringBuilder();
            MessageBuilder.appendAll(voiceSendBuilder, dirs.userDir, separator, "voice", separator);
            // Send folders end in send and receive folders in receiver, under voice, picture and
            // thumbnail_picture, e.g. userDir/voice/receiver.
            dirs.sendVoiceDir = voiceSendBuilder.append("send").toString();
            final StringBuilder voiceReceiveBuilder = new StringBuilder();
            MessageBuilder.appendAll(voiceReceiveBuilder, dirs.userDir, separator, "voice", separator);
            dirs.receiveVoiceDir = voiceReceiveBuilder.append("receiver").toString();
            final StringBuilder pictureSendBuilder = new StringBuilder();
            MessageBuilder.appendAll(pictureSendBuilder, dirs.userDir, separator, "picture", separator);
            dirs.sendPictureDir = pictureSendBuilder.append("send").toString();
            final StringBuilder pictureReceiveBuilder = new StringBuilder();
            MessageBuilder.appendAll(pictureReceiveBuilder, dirs.userDir, separator, "picture", separator);
            dirs.receivePictureDir = pictureReceiveBuilder.append("receiver").toString();
            final StringBuilder thumbnailSendBuilder = new StringBuilder();
            MessageBuilder.appendAll(thumbnailSendBuilder, dirs.userDir, separator, "thumbnail_picture", separator);
            dirs.sendThumbnailDir = thumbnailSendBuilder.append("send").toString();
            final StringBuilder thumbnailReceiveBuilder = new StringBuilder();
            MessageBuilder.appendAll(thumbnailReceiveBuilder, dirs.userDir, separator, "thumbnail_picture", separator);
            dirs.receiveThumbnailDir = thumbnailReceiveBuilder.append("receiver").toString();
            // Directories are created only after every path is built, with one ensureDir call per
            // path.
            FileNameHelper.ensureDir(dirs.userDir);
            FileNameHelper.ensureDir(dirs.downloadDir);
            FileNameHelper.ensureDir(dirs.sendVoiceDir);
            FileNameHelper.ensureDir(dirs.receiveVoiceDir);
            FileNameHelper.ensureDir(dirs.sendPictureDir);
            FileNameHelper.ensureDir(dirs.receivePictureDir);
            FileNameHelper.ensureDir(dirs.sendThumbnailDir);
            FileNameHelper.ensureDir(dirs.receiveThumbnailDir);
        }
        // Completes in both cases, with or without a user.
        emitter.onComplete();
    }

    @Override
    public void onConfigurationChange(final AppConfig.ConfigKey key) {
        // Only the anchor_status key matters: the notification is rebuilt from the current live
        // state and posted through startForeground with ID 16, updating the one already shown
        // under that ID.
        final AnchorStatusService service = (AnchorStatusService) target;
        if (TextUtils.equals(key.key, "anchor_status")) {
            service.startForeground(16, service.buildNotification(AnchorStatusManager.getInstance().isLive()));
        }
    }

    /**
     * Kind 16 fills the luck draw screen, kind 20 sets the follow icons, and any other kind shows
     * a Float progress as a percentage.
     */
    @Override
    public void onChanged(final Object o) {
        switch (kind) {
            case 16: {
                final LuckDrawActivity activity = (LuckDrawActivity) target;
                final VCProto.RechargePrizeResponse response = (VCProto.RechargePrizeResponse) o;
                // A null response leaves the progress bar visible and nothing loaded.
                if (response != null) {
                    activity.binding.progressBar.setVisibility(View.GONE);
                    // The prize array is copied into a new ArrayList before it reaches the
                    // adapter; the wheel and pointer images then load through their own callbacks.
                    activity.prizeAdapter.setItems(new ArrayList<>(Arrays.asList(response.rechargePrizes)));
                    ImageLoader.loadBitmap(activity, response.prizeWheel, new WheelImageCallback(activity));
                    ImageLoader.loadBitmap(activity, response.prizePoint, new PointImageCallback(activity));
                }
                break;
            }
            case 20: {
                final VideoChatFragment fragment = (VideoChatFragment) target;
                final Boolean followed = (Boolean) o;
                // The followed flag picks both the icon and its background from matching pairs.
                fragment.binding.followView.setImageResource(followed.booleanValue() ? com.live.videochat.india.R.drawable.ic_followed
                        : com.live.videochat.india.R.drawable.ic_follow);
                fragment.binding.followView.setBackgroundResource(followed.booleanValue()
                        ? com.live.videochat.india.R.drawable.live_followed_bg
                        : com.live.videochat.india.R.drawable.live_follow_bg);
                break;
            }
            default: {
                final ProgressBaseBinding binding = (ProgressBaseBinding) target;
                final Float progress = (Float) o;
                if (progress != null) {
                    // Progress is a fraction: e.g. 0.4567 times 100 rounds half-up to 45.67 at two
                    // places, and intValue truncates that to 45 for the label.
                    final BigDecimal percent = new BigDecimal(progress.floatValue() * 100.0).setScale(2, BigDecimal.ROUND_HALF_UP);
                    binding.progressText.setText(String.valueOf(percent.intValue()));
                }
                break;
            }
        }
    }
}
