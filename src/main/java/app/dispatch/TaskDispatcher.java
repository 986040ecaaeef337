/*
 * Routes many unrelated callbacks through one class. Each instance pairs a target object with an
 * integer type. Every callback method casts the target to the class it expects. Only accept and
 * the Observable subscribe look at the type to choose a branch; the other methods assume a fixed
 * target class. The caller has to build each instance with a target that matches the callback it
 * is registered for and, where relevant, the right type. A mismatch fails with a
 * ClassCastException at the first cast. The two final fields are the only state, so one instance
 * can be reused, but every call acts on the same target.
 */
package app.dispatch;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.User;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.live.videochat.india.R;
import com.live.videochat.model.DeviceInfoCache;
import com.live.videochat.model.UserProfile;
import com.live.videochat.module.api.MultiActionCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.billing.ui.intent.BrowserPaymentActivity;
import com.live.videochat.module.billing.ui.intent.IntentPaymentActivity;
import com.live.videochat.module.chat.content.AbsMessageFragment;
import com.live.videochat.module.home.HomeActivity;
import com.live.videochat.module.maintanance.MaintenancePrepareDialogActivity;
import com.live.videochat.module.quickmatch.QuickMatchActivity;
import com.live.videochat.ui.widgets.BottomBar;
import com.live.videochat.ui.widgets.onerecycler.OneLoadingLayout;
import com.live.videochat.utility.LocaleSetter;
import com.live.videochat.utility.UIHelper;
import com.live.videochat.utility.PermissionUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import request.RequestHelper;
import backend.BackendResponse;
import backend.JsonParser;
import backend.TransportBackend;


import encoding.TransportException;

import com.google.android.gms.tasks.OnCompleteListener;

import app.media.EffectPipeline;

import app.databinding.DiscoveryBinding;

import app.ui.ImageHelper;

import app.entry.IconLoader;

import app.chat.model.ChatMessage;

import chat.message.TranslateState;
import chat.message.PayInfoMessage;
import chat.message.TranslatableMessage;
import app.billing.purchase.MultiPaymentManager;
import app.common.chat.util.AppContext;

import app.chat.anchor.AnchorMessageFragment;

import app.chat.message2.MessageListener;
import app.chat.message2.MessageUtils;
import app.chat.message2.MessageListenerRegistry;

import chat.message.TextMessage;
import app.translate.TranslateManager;

import app.usage.timer.HuntingManager;

import app.chat.thread.ConversationListFragment;

import com.live.videochat.ui.widgets.BackPressHandler;
import chat.model2.ChoiceItem;

import app.account.SessionManager;
import app.account.AccountHelper;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import reactive.functions.ValueConsumer;

import chat.event.ChatEvent;
import chat.event.EventType;

import app.util3.ChatUtils;

import app.analytics3.EventTracker;

import app.maintenance.MaintenanceManager;

import app.chat.data.ChatQueries;

import app.anchor.PushNotifier;

import app.analytics2.BiEventsConfig;

import app.profile.edit.ProfileEditFragment;

import app.permission.PermissionDialog;

import crashlytics.NativeComponent;
import crashlytics.NativeComponentProxy;

import logging.Logger;

public final class TaskDispatcher implements OnCompleteListener, Continuation, SuccessContinuation, ValueConsumer, SingleOnSubscribe, ObservableOnSubscribe, OneLoadingLayout.OnLoadMoreListener, BottomBar.OnCheckedListener, CompletableOnSubscribe, Observer {

    /**
     * Selects the branch in accept and in the Observable subscribe. accept handles 4, 5, 6, 7, 9,
     * 11, 12, 15, 17, 18 and 20 explicitly, and any other value falls to the events-config branch.
     * The Observable subscribe handles 10 and sends any other value to the profile-photo branch.
     */
    public final int type;
    /**
     * Is cast on every call rather than once, so a wrongly typed target is only detected when the
     * callback actually fires.
     */
    public final Object target;

    /**
     * Performs no validation, so the target and type pairing is entirely the caller's
     * responsibility.
     */
    public TaskDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onComplete(Task taskResult) {
        // Task.getResult throws if the task failed, so a failed task leaves availableComponent
        // unchanged and the exception propagates out of onComplete.
        NativeComponentProxy proxy = (NativeComponentProxy) this.target;
        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
        proxy.availableComponent.set((NativeComponent) taskResult.getResult());
    }

    /**
     * Replaces the dialog's adapter contents with the observed list and redraws it. It then
     * relabels the second button as complete or request-all, depending on whether every permission
     * is already granted.
     */
    @Override
    public final void onChanged(Object items) {
        ((PermissionDialog) this.target).adapter.setItems((List) items);
        ((PermissionDialog) this.target).adapter.notifyDataSetChanged();
        // The permission check needs an activity, so a detached dialog only refreshes the list and
        // leaves the button label as it was.
        if (((PermissionDialog) this.target).getActivity() != null) {
            if (PermissionUtils.hasAllPermissions(((PermissionDialog) this.target).getActivity())) {
                ((PermissionDialog) this.target).binding.secondButton.setText(R.string.request_complete);
            } else {
                ((PermissionDialog) this.target).binding.secondButton.setText(R.string.request_all_permission);
            }
        }
    }

    @Override
    public final void onLoadMore() {
        // Both 0 and -1 block loading, and any other page index triggers a non-initial loadAnchors
        // call. For example, nextPageIndex 2 loads, while -1 does nothing.
        if (((com.live.videochat.module.discovery.HotAnchorFragment) this.target).nextPageIndex != 0 && ((com.live.videochat.module.discovery.HotAnchorFragment) this.target).nextPageIndex != -1) {
            ((com.live.videochat.module.discovery.HotAnchorFragment) this.target).loadAnchors(false);
        }
    }

    /**
     * Switches the home pager to the given tab, except that a user without an anchor login who
     * picks tab 2 is sent to QuickMatchActivity instead. The tracking event depends on both role
     * and tab. For an anchor, tab 1 logs active-user show and tab 2 logs rank show. For other
     * users, tab 1 logs rank show and tab 2 logs quickchat show.
     */
    public final void selectTab(int tab) {
        HomeActivity homeActivity = (HomeActivity) this.target;
        // Tab 2 only reaches the pager for anchors. For everyone else it takes the else branch, so
        // the visible page does not change.
        if (SessionManager.isAnchorLoggedIn() || tab != 2) {
            homeActivity.binding.homePager.selectPage(tab);
            if (SessionManager.isAnchorLoggedIn()) {
                if (tab != 0) {
                    if (tab != 1) {
                        if (tab == 2) {
                            homeActivity.trackRankShow();
                        } else if (tab == 3) {
                            homeActivity.trackMessageTabShow();
                        }
                    } else {
                        EventTracker.trackEvent("event_active_user_show");
                    }
                } else {
                    homeActivity.trackDiscoverShow();
                }
            } else if (tab != 0) {
                if (tab != 1) {
                    if (tab == 2) {
                        EventTracker.sendEvent("event_quickchat_show", EventTracker.newEventParams());
                    } else if (tab == 3) {
                        homeActivity.trackMessageTabShow();
                    }
                } else {
                    homeActivity.trackRankShow();
                }
            } else {
                homeActivity.trackDiscoverShow();
            }
            // Hunting is fetched after each pager switch, but not when quick match is launched
            // instead.
            app.live.call.hunting.HuntingRequester.INSTANCE.fetchHunting(homeActivity);
        } else {
            EventTracker.sendEvent("event_quickchat_show", EventTracker.newEventParams());
            homeActivity.startActivity(new Intent(homeActivity, QuickMatchActivity.class));
            // Passing 0 as the exit animation leaves the home screen without an exit animation
            // while the new activity slides up.
            homeActivity.overridePendingTransition(R.anim.slide_in_up, 0);
        }
        // Runs after either branch. Whenever the current page is not a HotAnchorFragment, the
        // discovery fragment's home tab is folded.
        if (!(homeActivity.binding.homePager.getCurrentFragment() instanceof app.match.ui.HotAnchorFragment)) {
            ViewDataBinding viewDataBinding = homeActivity.binding.homePager.getDiscoveryFragment().binding;
            // The binding is null until the discovery fragment has created its view, and in that
            // case nothing is folded.
            if (viewDataBinding != null) {
                ((app.databinding2.MatchHomeBinding) viewDataBinding).homeTab.fold();
            }
        }
    }

    @Override
    public final void subscribe(CompletableEmitter completionEmitter) {
        // A message-less ChatMessage skips the database write but still completes.
        Message message = ((ChatMessage) this.target).getMessage();
        if (message != null) {
            try {
                DaoCore.daoSession.getMessageDao().update(message);
            } catch (Exception e) {
                // a failed update is ignored
            }
        }
        // Completion is signalled whether or not the update succeeded, so subscribers cannot tell
        // a failed write from a successful one.
        completionEmitter.onComplete();
    }

    @Override
    public final void subscribe(SingleEmitter singleValueEmitter) {
        // Mutates the user in place and does not save it. The caller must persist the changes if
        // they need to outlast the object.
        User user = (User) this.target;
        // The language is always overwritten with the current locale's string form.
        user.setLang(LocaleSetter.getInstance().getLocale().toString());
        // The device country is only a fallback. A country code that is already set, even an
        // outdated one, is kept.
        if (TextUtils.isEmpty(user.getCountryCode())) {
            user.setCountryCode(DeviceInfoCache.get().getDeviceCountry());
        }
        // The emitted value is a bare Object, so it carries no data and serves only as a success
        // signal.
        Object result = new Object();
        singleValueEmitter.onSuccess(result);
    }

    @Override
    public final void subscribe(ObservableEmitter itemEmitter) {
        switch (this.type) {
            // Emits exactly one Boolean and then completes. The value is true only when the first
            // row's ALLCOUNT column is above zero. For example, ALLCOUNT 3 gives true, while 0, an
            // empty cursor or a null cursor gives false.
            case 10: {
                AbsMessageFragment messageChatFragment = (app.chat.ui.handlers.MessageChatFragment) this.target;
                HashSet hashSet = app.chat.ui.handlers.MessageChatFragment.feedbackPromptKeys;
                String contactJid = messageChatFragment.contactJid;
                boolean hasUnread = false;
                Cursor cursor = null;
                try {
                    // Counts unread messages from this contact addressed to the current user. A
                    // query exception is printed and leaves hasUnread false rather than failing
                    // the stream.
                    cursor = ChatQueries.queryUnreadSenderCount(contactJid, ChatUtils.getCurrentUser().getId());
                    if (cursor != null && cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndex("ALLCOUNT")) > 0) {
                        hasUnread = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The cursor is closed in finally so that it is released on both the success
                    // and the exception path. An error while closing does not affect the emitted
                    // value.
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Exception e) {
                            // closing errors are ignored
                        }
                    }
                }
                itemEmitter.onNext(Boolean.valueOf(hasUnread));
                itemEmitter.onComplete();
                return;
            }
            default: {
                // Edits the photo file in place. It is rotated first, then cropped with the same
                // file as both source and destination, so the crop works on the rotated image.
                ProfileEditFragment profileEditFragment = (ProfileEditFragment) this.target;
                UIHelper.rotateImageFile(profileEditFragment.photoFile.getAbsolutePath(), profileEditFragment.photoDegree);
                // The fourth crop argument is 4 when editType is 9 and 3 for every other edit
                // type.
                UIHelper.cropPhoto(Uri.fromFile(profileEditFragment.photoFile), Uri.fromFile(profileEditFragment.photoFile), 3,
                        profileEditFragment.editType == 9 ? 4 : 3, profileEditFragment.getActivity());
                return;
            }
        }
    }

    @Override
    public final Object then(Task task) {
        // Counts the latch down once per finished task and never reads the result, so failed tasks
        // release waiters too. For example, a latch created with count 2 opens after any two
        // completions.
        CountDownLatch countDownLatch = (CountDownLatch) this.target;
        countDownLatch.countDown();
        // The returned null becomes the result of the continuation task.
        return null;
    }

    @Override
    public final void accept(Object value) {
        switch (this.type) {
            case 4: {
                // A null callback is tolerated, and the result is then dropped.
                IconLoader.IconLoadCallback callback = (IconLoader.IconLoadCallback) this.target;
                ImageHelper.ImageInfo imageResult = (ImageHelper.ImageInfo) value;
                imageResult.file.getAbsolutePath();
                if (callback != null) {
                    callback.onSuccess(imageResult);
                }
                return;
            }
            case 5: {
                BrowserPaymentActivity browserPaymentActivity = (BrowserPaymentActivity) this.target;
                VCProto.PaymentVerifyResponse response = (VCProto.PaymentVerifyResponse) value;
                Objects.toString(response);
                String result = "failed";
                // Success requires all three conditions together. For example, status 1 with a
                // payStatus other than TXN_SUCCESS is still treated as a failure.
                if (response != null && response.status == 1 && TextUtils.equals(response.payStatus, "TXN_SUCCESS")) {
                    // Account info is refreshed before the payment screen is finished, so the
                    // updated balance is in place by the time the result is delivered.
                    SessionManager.getInstance().updateAccountInfo(response.accountInfo);
                    browserPaymentActivity.finishPayment("success", "success");
                    result = "success";
                } else {
                    browserPaymentActivity.finishPayment("failed", "exception");
                }
                // The from marker is added to the shared extras bundle in both outcomes, before
                // the result is logged.
                browserPaymentActivity.extras.putString("from", "paymentVerify");
                EventTracker.logPaymentResult(result, null, null, browserPaymentActivity.extras);
                return;
            }
            case 6: {
                IntentPaymentActivity intentPaymentActivity = (IntentPaymentActivity) this.target;
                Throwable throwable = (Throwable) value;
                intentPaymentActivity.paymentBundle.putString("from", "paymentVerify");
                // A null throwable is logged with an empty detail string rather than null.
                EventTracker.logPaymentResult("failed", "paytm verify failed", throwable == null ? "" : throwable.getMessage(),
                        intentPaymentActivity.paymentBundle);
                // Every value reaching this branch ends the payment as failed. No retry happens
                // here.
                intentPaymentActivity.showResult("failed", "exception", null);
                return;
            }
            case 7: {
                AbsMessageFragment absMessageFragment = (AbsMessageFragment) this.target;
                co.weldania.core.dao.Thread thread = (co.weldania.core.dao.Thread) value;
                // The refresh indicator is turned on before the request starts. Turning it off is
                // left to the code that handles the request's result.
                absMessageFragment.setRefreshing(true);
                // Runs the per-thread action through RequestHelper on a new Observable. The 9
                // selects the MultiActionCallback variant.
                RequestHelper.execute(io.reactivex.Observable.create(new MultiActionCallback(thread, 9)));
                return;
            }
            case 9: {
                AnchorMessageFragment anchorMessageFragment = (AnchorMessageFragment) this.target;
                Throwable throwable = (Throwable) value;
                // The throwable's contents are ignored, and only the failure notification reaches
                // the fragment.
                anchorMessageFragment.onGiftDataFailed();
                return;
            }
            case 11: {
                try {
                MessageListenerRegistry registry = (MessageListenerRegistry) this.target;
                ChatEvent chatEvent = (ChatEvent) value;
                // The raw event message is converted once, and every listener receives that same
                // view-model instance.
                ChatMessage chatMessage = MessageUtils.toViewModel(chatEvent.message);
                co.weldania.core.dao.Thread thread = chatEvent.thread;
                // Listeners are notified in registry order. An exception from one of them stops
                // the remaining listeners and the follow-up steps below for this event.
                for (MessageListener listener : registry.listeners) {
                    listener.onMessageReceived(thread, chatMessage);
                }
                // The translation and payment checks are independent, so a message matching both
                // would be translated and also confirmed.
                if (chatMessage instanceof TranslatableMessage) {
                    TranslateManager.getInstance().translate((TranslatableMessage) chatMessage);
                }
                if (chatMessage instanceof PayInfoMessage) {
                    // Payment confirmation receives the wrapped raw message, not the view model.
                    MultiPaymentManager.getInstance().onPaymentConfirmed(AppContext.wrapMessage(chatEvent.message));
                }
                } catch (Exception e) {
                    // A message that fails to process is skipped so later messages still dispatch.
                    e.printStackTrace();
                }
                return;
            }
            case 12: {
                TranslatableMessage textMessage = (TranslatableMessage) this.target;
                VCProto.TranslateResponse response = (VCProto.TranslateResponse) value;
                // A null response and a non-1 status both end in TranslateFailed, and the previous
                // translated text is left in place.
                if (response != null && response.status == 1) {
                    // The text is stored before the status is set to success.
                    textMessage.setTranslatedText(response.translatedText);
                    textMessage.setTranslateStatus(TranslateState.TranslateSuccess);
                } else {
                    textMessage.setTranslateStatus(TranslateState.TranslateFailed);
                }
                return;
            }
            case 15: {
                HuntingManager huntingManager = (HuntingManager) this.target;
                Throwable throwable = (Throwable) value;
                // Marks a new start on the last request even though this branch handles a failure.
                huntingManager.lastRequest.markStart();
                throwable.getMessage();
                // The throwable's message is logged as the failure detail, with an empty third
                // argument.
                EventTracker.logHuntingResult("failed", throwable.getMessage(), "");
                return;
            }
            case 17: {
                MaintenanceManager maintenanceManager = (MaintenanceManager) this.target;
                ChatEvent chatEvent = (ChatEvent) value;
                // Any exception while reading the fields or opening the dialog is logged, and
                // no dialog appears.
                try {
                    chatEvent.message.getTextString();
                    Objects.toString(chatEvent.message.valueForKey("message-title"));
                    // The title is read from the message-title key and the body from the text
                    // string. A non-String title fails the cast, which the catch below handles.
                    MaintenancePrepareDialogActivity.show((String) chatEvent.message.valueForKey("message-title"),
                            chatEvent.message.getTextString());
                } catch (Exception e) {
                    Log.e("MaintenanceManager", Log.getStackTraceString(e));
                }
                return;
            }
            case 18: {
                ConversationListFragment fragment = (ConversationListFragment) this.target;
                List conversations = (List) value;
                // Copies the list so that adding the manual item and sorting leave the original
                // conversations list untouched. The original is what gets indexed and fetched
                // below.
                ArrayList items = new ArrayList<>(conversations);
                boolean addManualItem = true;
                // The manual recharge item is added when recharge access is granted or main info
                // already allows manual recharge. Otherwise the fragment waits as a main-info
                // listener and the item is left out for now (ConversationListFragment.onChange adds it
                // once the account is paid).
                if (!AccountHelper.getInstance().isPaid()) {
                    VCProto.MainInfoResponse response = SessionManager.getInstance().getMainInfo();
                    if (response == null || !response.manualRechargeEnable) {
                        // wait for the main info before offering manual recharge
                        SessionManager.getInstance().addAccountListener(fragment);
                        addManualItem = false;
                    }
                }
                if (addManualItem) {
                    // Keeps a reference to the inserted item in managerItem so the fragment can
                    // find that exact object later.
                    items.add(fragment.managerItem = new ChoiceItem());
                }
                // Sorting runs after the manual item is added, so sortThreads decides where that
                // item appears.
                app.chat.message4.ThreadUtils.sortThreads(items);
                fragment.adapter.items = items;
                // Indexing uses the unsorted original list without the manual item.
                fragment.indexConversations(conversations);
                fragment.updateList();
                // Receives its own copy, so changes made by the fetch do not affect the fragment's
                // lists.
                fragment.fetchConversationInfo(new ArrayList<>(conversations));
                // Further loading is enabled only after the first page is in place, and the
                // refresh indicator is switched off last.
                fragment.loadEnabled = true;
                fragment.setRefreshing(false);
                return;
            }
            case 20: {
                PushNotifier pushNotifier = (PushNotifier) this.target;
                List chatEvents = (List) value;
                // Holds the notifier's monitor for the whole batch. This serialises the loop with
                // any other code that synchronises on the same object.
                synchronized (pushNotifier) {
                    // An event is cached only if it passes every filter. Its message must not be
                    // of type 18, and it must be a MessageAdded event with a non-null thread. It
                    // also needs a non-null sender that is not the current user.
                    for (ChatEvent chatEvent : (List<ChatEvent>) chatEvents) {
                        Message message = chatEvent.message;
                        if (message != null && message.getType().intValue() == 18) {
                            continue;
                        }
                        EventType eventType = chatEvent.type;
                        if (eventType == null || eventType != EventType.MessageAdded || chatEvent.thread == null) {
                            continue;
                        }
                        Message addedMessage = chatEvent.message;
                        if (addedMessage == null || addedMessage.getSender() == null || chatEvent.message.getSender().isMe()) {
                            continue;
                        }
                        try {
                            UserProfile profile = app.live.call.callback.AppUtils.getThreadProfile(chatEvent.thread);
                            if (profile != null) {
                                String jId = profile.getJId();
                                if (TextUtils.isEmpty(jId)) {
                                    continue;
                                }
                                // Entries are keyed by the profile's jId, and an event without a
                                // jId is skipped.
                                pushNotifier.messageCache.put(jId, chatEvent);
                                continue;
                            }
                            // A null profile ends processing of the whole remaining batch, not
                            // just the current event.
                            return;
                        } catch (Exception e) {
                            // events that fail to resolve a profile are skipped
                        }
                    }
                }
                return;
            }
            default: {
                BiEventsConfig biEventsConfig = (BiEventsConfig) this.target;
                VCProto.EventsControlResponse response = (VCProto.EventsControlResponse) value;
                // A null response or a non-1 status leaves the stored configuration untouched.
                if (response != null && response.status == 1) {
                    // There are three outcomes. Enabled with a non-empty list installs exactly
                    // those events. Enabled with a null or empty list sets acceptEvents to null.
                    // Disabled sets it to an empty set.
                    if (response.enable) {
                        String[] events = response.events;
                        if (events != null && events.length != 0) {
                            // The existing set is reused and cleared rather than replaced, so
                            // anyone holding a reference sees the new contents.
                            if (biEventsConfig.acceptEvents == null) {
                                biEventsConfig.acceptEvents = new HashSet<>();
                            }
                            biEventsConfig.acceptEvents.clear();
                            Collections.addAll(biEventsConfig.acceptEvents, response.events);
                        } else {
                            biEventsConfig.acceptEvents = null;
                        }
                    } else {
                        biEventsConfig.acceptEvents = new HashSet<>();
                    }
                    biEventsConfig.enabled = response.enable;
                    biEventsConfig.store.getPreferences().edit().putBoolean("enable_bi_events", biEventsConfig.enabled).apply();
                    // The two values are written in separate apply calls. When acceptEvents is
                    // null, putStringSet removes the stored key.
                    biEventsConfig.store.getPreferences().edit().putStringSet("bi_accept_events", biEventsConfig.acceptEvents).apply();
                }
                return;
            }
        }
    }

    /**
     * POSTs the request body as gzip-compressed JSON and turns the outcome into a Response of
     * status code, redirect URL and wait time. Redirects are not followed automatically and are
     * returned to the caller. Only a 200 response has its body read.
     */
    public final Object sendRequest(Object rawRequest) throws IOException {
        TransportBackend transportBackend = (TransportBackend) this.target;
        TransportBackend.Request request = (TransportBackend.Request) rawRequest;
        Logger.info("CctTransportBackend", "Making request to: %s", request.url);
        HttpURLConnection httpURLConnection = (HttpURLConnection) request.url.openConnection();
        // The connect timeout is fixed at 30 seconds, while the read timeout comes from the
        // backend's readTimeout.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(transportBackend.readTimeout);
        httpURLConnection.setDoOutput(true);
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", new Object[]{"3.0.0"}));
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = request.apiKey;
        // The key header is sent only when the request carries a key.
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Resources close in reverse order. The gzip stream is finished and closed, along with the
        // connection's output, before the response code is requested below.
        try (OutputStream outputStream = httpURLConnection.getOutputStream();
             GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
            transportBackend.encoder.write(request.body, new BufferedWriter(new OutputStreamWriter(gZIPOutputStream)));
        } catch (ConnectException | UnknownHostException e) {
            Logger.debug("CctTransportBackend");
            return new TransportBackend.Response(500, null, 0);
        } catch (TransportException | IOException e) {
            Logger.debug("CctTransportBackend");
            return new TransportBackend.Response(400, null, 0);
        }
        int responseCode = httpURLConnection.getResponseCode();
        Logger.debug("CctTransportBackend");
        httpURLConnection.getHeaderField("Content-Type");
        Logger.debug("CctTransportBackend");
        httpURLConnection.getHeaderField("Content-Encoding");
        Logger.debug("CctTransportBackend");
        // Only 301, 302 and 307 are reported as redirects. Any other non-200 code, 308 included,
        // returns just its code.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            // A missing Location header makes the URL constructor throw MalformedURLException,
            // which propagates as an IOException.
            return new TransportBackend.Response(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0);
        }
        if (responseCode != 200) {
            return new TransportBackend.Response(responseCode, null, 0);
        }
        try (InputStream inputStream = httpURLConnection.getInputStream();
             InputStream gZIPInputStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
            BackendResponse backendResponse = (BackendResponse) JsonParser.parse(new BufferedReader(new InputStreamReader(gZIPInputStream)));
            // A parsed 200 response returns the body's waitMillis, with no redirect.
            return new TransportBackend.Response(responseCode, null, backendResponse.waitMillis);
        }
    }

    @Override
    public final Task then(Object pipeline) {
        com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse fetchResult = (com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse) this.target;
        EffectPipeline effectPipeline = (EffectPipeline) pipeline;
        return Tasks.forResult(fetchResult);
    }
}
