/*
 * Bundles many small callbacks into one class: each instance pairs a target object with a kind
 * number, and every callback method casts target to the type it expects and acts on it, so a
 * target of the wrong type fails with ClassCastException. accept, subscribe and test branch on
 * kind and send any kind without its own case to default; the other methods ignore kind entirely.
 * The handlers cover payment verification results, chat thread previews, chat event filtering with
 * notifications, remote config activation, screen refreshes and player state forwarding. The class
 * holds no state besides its two final fields and changes only the targets it is given.
 */
package app.callbacks;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import abt.ExperimentException;
import app.account.SessionManager;
import app.analytics3.EventTracker;
import app.anchor.PushNotifier;
import app.chat.entry.ChatEntryPresenter;
import app.chat.message2.ChatComponents;
import app.chat.message2.MessageUtils;
import com.live.videochat.ui.widgets.BackPressHandler;
import app.databinding.ContentBaseBinding;
import app.databinding.DiscoveryBinding;
import app.gift.GiftPanel;
import app.video.history.list.VideoHistoryFragment;
import app.maintenance.MaintenanceManager;
import app.match.MatchModeViewModel;
import app.profile.edit.UserEditFragment;
import app.ripple.RippleController;
import app.chat.model.ChatMessage;
import chat.message.LanguageMessage;
import chat.message.MessageDraft;
import chat.message.ShareCardMessage;
import chat.message.ShareLinkMessage;
import chat.message.StoryQuestionMessage;
import chat.model2.ChatThreadItem;
import moderation.MessageFlags;
import chat.event.ChatEvent;
import events.ConnectionState;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.User;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.model.UserProfile;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.billing.ui.intent.IntentPaymentActivity;
import com.live.videochat.module.billing.ui.intent.PaymentSelectFragment;
import com.live.videochat.module.dialog.LuckDrawActivity;
import com.live.videochat.module.discovery.HotAnchorFragment;
import com.live.videochat.module.home.HomeActivity;
import com.live.videochat.module.live.fragment.LiveCallFragment;
import com.live.videochat.module.mine.edit.TextEditActivity;
import com.live.videochat.module.upgrade.selfupgrade.SelfUpgradeDialogActivity;
import com.live.videochat.utility.DeviceUtils;
import com.live.videochat.utility.TimeUtils;
import com.live.videochat.utility.UIHelper;

import config.callback.ResultCallback;

import player.PlaybackController;
import player.PlaybackEngine;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Action;
import io.reactivex.functions.Predicate;
import chat.event.EventType;
import functions.ResultConsumer;
import app.file.FileUtils;
import settings.cache.ConfigCache;
import sync.ConfigSources;
import settings.cache.ConfigFile;
import settings.cache.ConfigValues;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shared implementation of many callback interfaces; {@code kind} selects the behaviour
 * and {@code target} is the object the callback works on.
 */
public final class CallbackDispatcher implements Action, Continuation, ResultConsumer, Predicate, Observer, SwipeRefreshLayout.OnRefreshListener, ObservableOnSubscribe, PlaybackController {
    /**
     * Chooses the branch in the methods that switch on it; an unmatched value falls to default, so
     * kind and the type of target must agree.
     */
    public final int kind;
    /**
     * Object each callback casts and acts on; its required type depends on kind and on which
     * callback method is invoked.
     */
    public final Object target;

    /**
     * Both fields are final, so one instance keeps the same target and kind for every callback it
     * receives.
     */
    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                ((com.live.videochat.module.billing.util.AnimatedImageLoader)this.target).getClass();
                return;
            }
        }
    }

    @Override
    public final void accept(Object obj) {
        // Kinds 3, 4, 5, 8, 10, 13, 15, 16, 17, 19, 20 and 21 have their own cases; any other kind
        // is treated as a Float progress update for SelfUpgradeDialogActivity.
        switch (this.kind) {
            case 3: {
                ChatEntryPresenter presenter = (ChatEntryPresenter)this.target;
                // Marks the presenter ready; the received value is ignored.
                presenter.readyToRequest = true;
                return;
            }
            case 4: {
                ((ApiCallback)this.target).onSuccess((VCProto.MatchResponse)obj);
                return;
            }
            case 5: {
                IntentPaymentActivity activity = (IntentPaymentActivity)this.target;
                VCProto.PaymentVerifyResponse verifyResponse = (VCProto.PaymentVerifyResponse)obj;
                // The tracking id starts as pending and changes only on the success and failure
                // paths, so a PENDING pay status keeps it; for example status 1 with payStatus
                // PENDING shows the pending result and reports pending.
                String id = "pending";
                // Account info is refreshed only when a response exists and has status 1; a null
                // response or any other status shows an exception result and is reported as
                // failed.
                if (verifyResponse != null && verifyResponse.status == 1) {
                    SessionManager.getInstance().setAccountInfo(verifyResponse.accountInfo);
                    if (TextUtils.equals(verifyResponse.payStatus, "TXN_SUCCESS")) {
                        id = "success";
                        activity.showResult("success", "success", verifyResponse.orderDetail);
                    } else if (TextUtils.equals(verifyResponse.payStatus, "PENDING")) {
                        activity.showResult("pending", "pending", verifyResponse.orderDetail);
                    } else {
                        id = "failed";
                        activity.showResult("failed", "exception", verifyResponse.orderDetail);
                    }
                } else {
                    id = "failed";
                    if (verifyResponse != null) {
                        activity.showResult("failed", "exception", verifyResponse.orderDetail);
                    } else {
                        activity.showResult("failed", "exception", null);
                    }
                }
                // The source tag is written into the activity's bundle before reporting, so the
                // tracker receives it with the other payment data.
                activity.paymentBundle.putString("from", "paymentVerify");
                EventTracker.reportOtherPaymentVerify(id, null, null, activity.paymentBundle);
                return;
            }
            case 8: {
                GiftPanel panel = (GiftPanel)this.target;
                User user = (User)obj;
                // A non-empty device country becomes the view model's country code before gift
                // data is loaded; a null user or empty country loads the default gift data and
                // leaves the country code unchanged.
                if (user != null && !TextUtils.isEmpty(user.getDeviceCountry())) {
                    panel.viewModel.countryCode = user.getDeviceCountry();
                    panel.loadGiftData();
                } else {
                    panel.loadDefaultGiftData();
                }
                return;
            }
            case 10: {
                ((ResultCallback)this.target).onFailure((Throwable)obj);
                return;
            }
            case 13: {
                HomeActivity activity = (HomeActivity)this.target;
                Integer count = (Integer)obj;
                // Badge 4 is shown only for a positive count; zero or a negative count hides it.
                activity.binding.bottomBar.setBadgeShow(4, count > 0);
                return;
            }
            case 15: {
                LiveCallFragment fragment = (LiveCallFragment)this.target;
                ((RippleController.Target)obj).apply(fragment.binding.rippleColor);
                return;
            }
            case 16: {
                MaintenanceManager manager = (MaintenanceManager)this.target;
                // Clears the flag set while a request is in flight, so the manager can start
                // another one.
                manager.requesting.set(false);
                return;
            }
            case 17: {
                MatchModeViewModel viewModel = (MatchModeViewModel)this.target;
                Boolean isMatching = (Boolean)obj;
                viewModel.matchingState.setValue(isMatching);
                return;
            }
            case 19: {
                VideoHistoryFragment fragment = (VideoHistoryFragment)this.target;
                Boolean success = (Boolean)obj;
                // Only a successful result refreshes the list, and only once the fragment's
                // adapter exists.
                if (success.booleanValue()) {
                    RecyclerView.Adapter adapter = fragment.adapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                return;
            }
            case 20: {
                TextEditActivity activity = (TextEditActivity)this.target;
                Throwable error = (Throwable)obj;
                // The error is printed and the loading indicator dismissed so the screen does not
                // stay blocked.
                error.printStackTrace();
                activity.dismissLoading();
                return;
            }
            case 21: {
                UserEditFragment fragment = (UserEditFragment)this.target;
                fragment.dismissLoading();
                return;
            }
            default: {
                SelfUpgradeDialogActivity activity = (SelfUpgradeDialogActivity)this.target;
                // Unboxes the Float progress and pushes it into the view model's progress value.
                float progress = (Float)obj;
                activity.viewModel.progress.setValue(progress);
                return;
            }
        }
    }

    @Override
    public final void onRefresh() {
        switch (this.kind) {
            default: {
                HotAnchorFragment fragment = (HotAnchorFragment)this.target;
                // Without a network the fragment shows status 0 and returns, leaving the paging
                // state untouched so nothing reloads.
                if (!DeviceUtils.isNetworkAvailable(App.instance)) {
                    fragment.showStatus(0);
                    return;
                }
                DiscoveryBinding binding = fragment.binding;
                // pageKey and nextPageIndex are reset so that loadAnchors restarts from the first
                // page.
                binding.emptyView.setVisibility(View.GONE);
                fragment.pageKey = null;
                fragment.nextPageIndex = 0;
                fragment.loadAnchors(true);
                return;
            }
        }
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // Kind 14 marks an event's message read and completes without emitting anything; every
        // other kind builds a preview label for a chat thread item and emits it.
        switch (this.kind) {
            case 14: {
                ChatEvent event = (ChatEvent)this.target;
                // The read flag is set and saved with update before completion, so subscribers see
                // completion only after the write.
                event.message.setIsRead(Boolean.TRUE);
                event.message.update();
                emitter.onComplete();
                return;
            }
            default: {
                ChatThreadItem threadItem = (ChatThreadItem)this.target;
                // Locks the item so concurrent subscriptions cannot build its label at the same
                // time; the checked flag makes the work run at most once per item after a message
                // has been found.
                synchronized (threadItem) {
                    if (!threadItem.checked && threadItem.getThread() != null) {
                        // Prefers the item's cached last message and falls back to converting the
                        // thread's stored last message.
                        ChatMessage chatMessage = threadItem.lastMessage;
                        if (chatMessage == null) {
                            Message message = threadItem.getThread().lastMessage();
                            chatMessage = MessageUtils.toViewModel(message);
                        }
                        if (chatMessage != null) {
                            // A zero localId gives an empty page token instead of a formatted
                            // relative date.
                            if (chatMessage.localId != 0L) {
                                threadItem.pageToken = TimeUtils.formatRelativeDate(chatMessage.localId, TimeUtils.dateFormatter);
                            } else {
                                threadItem.pageToken = "";
                            }
                            // The type index picks the label: text-bearing types use the message's
                            // own text or title, media types use a localized string, for example
                            // index 51 or 52 gives the short video label, and an index matching no
                            // branch leaves the label as it was.
                            int type = chatMessage.type.getIndex();
                            if (type != 12) {
                                if (type != 401) {
                                    if (type != 801) {
                                        if (type != 901) {
                                            if (type != 31 && type != 32) {
                                                if (type != 41 && type != 42) {
                                                    if (type == 51 || type == 52) {
                                                        threadItem.label = App.instance.getString(R.string.short_video_message);
                                                    } else if (type == 61 || type == 62) {
                                                        threadItem.label = App.instance.getString(R.string.sticker_message);
                                                    } else if (type == 71 || type == 72) {
                                                        threadItem.label = App.instance.getString(R.string.gift_message);
                                                    } else if (type == 110 || type == 111) {
                                                        threadItem.label = App.instance.getString(R.string.invite_video_chat_message);
                                                    } else if (type == 501 || type == 502) {
                                                        threadItem.label = ((MessageDraft)chatMessage).extra;
                                                    } else if (type == 601 || type == 602) {
                                                        threadItem.label = App.instance.getString(R.string.image_message);
                                                    } else if (type == 21 || type == 22) {
                                                        threadItem.label = App.instance.getString(R.string.voice_message);
                                                    } else if (type == 11) {
                                                        // Index 11 prefers the translated text when the
                                                        // translator flags are set, otherwise the original
                                                        // text.
                                                        LanguageMessage languageMessage = (LanguageMessage)chatMessage;
                                                        MessageFlags translator = languageMessage.translator;
                                                        if (translator != null && translator.isSet()) {
                                                            threadItem.label = languageMessage.translator.translatedText;
                                                        } else {
                                                            threadItem.label = languageMessage.getText();
                                                        }
                                                    }
                                                } else {
                                                    threadItem.label = App.instance.getString(R.string.image_message);
                                                }
                                            } else {
                                                threadItem.label = App.instance.getString(R.string.video_message);
                                            }
                                        } else {
                                            threadItem.label = ((ShareCardMessage)chatMessage).cover;
                                        }
                                    } else {
                                        threadItem.label = ((StoryQuestionMessage)chatMessage).getText();
                                    }
                                } else {
                                    threadItem.label = ((ShareLinkMessage)chatMessage).shareTitle;
                                }
                            } else {
                                threadItem.label = ((LanguageMessage)chatMessage).getText();
                            }
                            // The item is marked done only when a message was found; with no
                            // message the label is blanked and checked stays false, so a later
                            // subscription tries again.
                            threadItem.checked = true;
                        } else {
                            threadItem.label = "";
                        }
                    }
                }
                // The item is emitted on every path, including when it was already checked or has
                // no thread.
                emitter.onNext(threadItem);
                emitter.onComplete();
                return;
            }
        }
    }

    @Override
    public final boolean test(Object value) {
        // Kind 9 decides which chat events pass; every other kind filters events for push
        // notification and may show a popup or notification as a side effect.
        switch (this.kind) {
            case 9: {
                ChatEvent event = (ChatEvent)value;
                // Rejects events missing their thread or message, and messages of type 46.
                if (event == null || event.thread == null || event.message == null || event.message.getType().intValue() == 46) {
                    return false;
                }
                boolean sync = MessageUtils.isSyncFromServer(event.message);
                // Accepts an incoming message not synced from the server or an own message that
                // was synced; an own unsynced message, for example, falls through to the type
                // check below.
                if (!event.message.getSender().isMe() && !sync || event.message.getSender().isMe() && sync) {
                    return true;
                }
                Message message = event.message;
                int type = message.getType().intValue();
                boolean isNewsFeed = false;
                // Remaining messages pass only for types 10, 11 and 12.
                if (type == 10 || message.getType().intValue() == 11 || message.getType().intValue() == 12) {
                    isNewsFeed = true;
                }
                if (!isNewsFeed) {
                    return false;
                }
                return true;
            }
            default: {
                PushNotifier notifier = (PushNotifier)this.target;
                ChatEvent event = (ChatEvent)value;
                // For type 18 messages the filter always returns false; any popup or notification
                // for them is shown here directly.
                boolean isShareLink = event.message != null && event.message.getType().intValue() == 18;
                if (isShareLink) {
                    if (event.thread == null || event.message == null || event.message.getSender() == null || event.message.getSender().isMe()) {
                        return false;
                    }
                    co.weldania.core.dao.Thread thread = event.thread;
                    ShareLinkMessage shareLinkMessage = (ShareLinkMessage)MessageUtils.toViewModel(event.message);
                    boolean notifiable = notifier.isMessageNotifiable(event.message);
                    // While a thread is selected nothing is shown for these messages.
                    if (ChatComponents.getInstance().selectedThread != null) {
                        return false;
                    }

                    boolean isForeground;
                    // With iconUrl a5 the popup needs only the checked flag and HomeActivity in
                    // the foreground; other messages also need ChatComponents enabled. A shown
                    // popup ends processing without a notification.
                    if (TextUtils.equals(shareLinkMessage.iconUrl, "a5")) {
                        isForeground = shareLinkMessage.checked && TextUtils.equals(UIHelper.getForegroundActivity(), HomeActivity.class.getName());
                        if (isForeground) {
                            notifier.showPopDialog(thread, shareLinkMessage.getMessage());
                            return false;
                        }
                    } else {
                        isForeground = shareLinkMessage.checked && TextUtils.equals(UIHelper.getForegroundActivity(), HomeActivity.class.getName());
                        if (isForeground && ChatComponents.getInstance().enabled) {
                            notifier.showPopDialog(thread, shareLinkMessage.getMessage());
                            return false;
                        }
                    }
                    String previewText = MessageUtils.getPreviewText(shareLinkMessage);
                    // A notification is posted only with non-empty preview text and a profile for
                    // the thread; the cast requires buildNotifyMap to return a HashMap so the
                    // caller's id can be added under notify_caller.
                    if (!TextUtils.isEmpty(previewText)) {
                        UserProfile profile = app.live.call.callback.AppUtils.getThreadProfile(thread);
                        if (profile != null) {
                            String notifyCaller = profile.getJId();
                            Map<String, String> eventMap = notifier.buildNotifyMap(profile.getName(), notifier.getActionType(shareLinkMessage), previewText);
                            ((HashMap<String, String>)eventMap).put("notify_caller", notifyCaller);
                            notifier.showNotifyWithAvatar(eventMap, notifiable);
                        }
                    }
                    return false;
                } else {
                    if (event.message != null && event.message.getType().intValue() == 46) {
                        return false;
                    }
                    // The same flag is reused as the result for other messages, starting from
                    // false.
                    isShareLink = false;
                    // With a thread selected only type 12 messages can continue; after that only
                    // MessageAdded events return true.
                    if (ChatComponents.getInstance().selectedThread != null && (event.message == null || event.message.getType().intValue() != 12)) {
                        return false;
                    }
                    if (event.type == EventType.MessageAdded) {
                        isShareLink = true;
                    }
                }
                return isShareLink;
            }
        }
    }

    @Override
    public final Object then(Task task) {
        switch (this.kind) {
            default: {
                ConfigSources configSources = (ConfigSources)this.target;
                // A failed task returns false and leaves the cache and stored file untouched.
                boolean success = task.isSuccessful();
                if (success) {
                    ConfigCache cache = configSources.cache;
                    synchronized (cache) {
                        // Replaces the cached task with a completed null task, then deletes the
                        // stored file, each under its own object's lock.
                        cache.cachedTask = Tasks.forResult(null);
                    }
                    ConfigFile storage = cache.storage;
                    synchronized (storage) {
                        storage.context.deleteFile(storage.fileName);
                    }
                    // Even with no result or no listener the method still returns true.
                    Object result = task.getResult();
                    if (result != null) {
                        JSONArray experiments = ((ConfigValues)result).abtExperiments;
                        if (configSources.listener != null) {
                            // A JSON parse error is swallowed and returns true; an
                            // ExperimentException is logged as a warning and then also ends in
                            // true.
                            try {
                                List<Map<String, String>> parseExperiments = ConfigSources.parseExperiments(experiments);
                                configSources.listener.onExperimentsUpdated(parseExperiments);
                                return true;
                            } catch (JSONException ignored) {
                                return true;
                            } catch (ExperimentException e) {
                                Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e);
                            }
                        }
                    }
                    return true;
                }
                return false;
            }
        }
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            default: {
                LuckDrawActivity activity = (LuckDrawActivity)this.target;
                Integer chance = (Integer)value;
                // Null is ignored; 0 closes the screen; 1 hides the text; any other count, for
                // example 3, shows the chance_left string formatted with that count.
                if (chance == null) {
                    return;
                }
                if (chance.intValue() == 0) {
                    activity.finish();
                    return;
                }
                if (chance.intValue() == 1) {
                    ContentBaseBinding binding = activity.binding;
                    binding.primaryText.setVisibility(View.GONE);
                    return;
                }
                ContentBaseBinding binding = activity.binding;
                binding.primaryText.setVisibility(View.VISIBLE);
                binding.primaryText.setText(activity.getResources().getString(R.string.chance_left, chance));
                return;
            }
        }
    }

    /**
     * Dismisses with state loss allowed, so the call does not throw when it runs after the
     * fragment's state has been saved.
     */
    public final void dismissDialog() {
        switch (this.kind) {
            default: {
                ((PaymentSelectFragment)this.target).dismissAllowingStateLoss();
                return;
            }
        }
    }

    /**
     * Begins a transaction on the target database and returns null; ending the transaction is left
     * to the caller.
     */
    public final Object beginDatabaseTransaction() {
        switch (this.kind) {
            default: {
                ((SQLiteDatabase)this.target).beginTransaction();
                return null;
            }
        }
    }

    @Override
    public final void invoke(PlaybackController.Listener eventListener) {
        switch (this.kind) {
            default: {
                PlaybackEngine.StateChange stateChange = (PlaybackEngine.StateChange)this.target;
                // Passes the stored playWhenReady flag and the playback state held in its info to
                // the listener.
                eventListener.onPlayerStateChanged(stateChange.playWhenReady, stateChange.info.playbackState);
                return;
            }
        }
    }
}
