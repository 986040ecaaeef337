/*
 * Runs the chat side of a video call: it sends stickers and gifts, routes incoming and echoed chat
 * messages to the view, and queues gift and emoji animations for playback. It also drives a
 * once-per-second call timer and applies beauty filter settings to the shared frame filter.
 * loadThread binds chatContext to a conversation thread and registers this presenter as a message
 * listener. From then on, messages arrive through onMessageQueued or SendObserver and go through
 * dispatchMessage. Gifts whose files are still downloading wait in pendingProps until propListener
 * moves them into propQueue. release clears the queues, the timer and every registration.
 */
package app.live.videochat.chat.presenter;

import app.common.chat.util.AppContext;
import app.config.AppConfig;
import app.ui.dialog2.OnItemClickListener;
import app.wordfilter.gift.GiftResourceManager;
import app.analytics3.EventTracker;
import app.account.AccountInfoListener;
import app.account.AccountManager;
import app.account.SessionManager;
import app.live.call.callback.AppUtils;
import app.live.call.callback.TextureFrameFilter;
import app.live.call.callback.VideoChatManager;
import app.ui.binder.CallActionsInterface;
import app.material.download.MaterialTask;
import app.material.download.PropKeyedEvent;
import app.material.download.PropListener;
import app.material.download.PropLoader;
import app.chat.message.ChatMessageHandler;
import app.chat.message.ChatSessionManager;
import app.material.model.MaterialItem;
import app.chat.message.model.BaseMessage;
import app.chat.message.model.MessageStatus;
import app.chat.message.model2.AskForItem;
import app.chat.message.model2.GiftChatMessage;
import app.chat.message.model2.CategoryMessageItem;
import app.chat.message.model2.ReplyState;
import app.chat.message.model2.TranslatedMessage;
import chat.model.ConversationItem;
import app.gif.loader.request.LoadRequest;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import com.live.videochat.model.BeautyInfo;
import com.live.videochat.model.MaterialType;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.live.view.VideoChatInputView;
import com.live.videochat.ui.widgets.BeautyView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 管理聊天消息
 */
public abstract class VideoChatPresenter implements ChatMessageHandler, VideoChatInputView.TextSendListener, BeautyView.GraduatedChangedListener, Handler.Callback, AccountInfoListener {

    /**
     * What value the timer uses in Message.what; handleMessage only consumes messages carrying
     * this value.
     */
    private static final int MSG_TIMER = 1;

    public CallActionsInterface view;

    /**
     * Set by start from SystemClock.elapsedRealtime, so updateTimer measures time since that
     * moment and is not affected by wall-clock changes.
     */
    public long startTimeMillis;
    /**
     * Subscriptions tied to this presenter's lifetime; release disposes all of them through
     * AppUtils.disposeAll.
     */
    public Set<Disposable> disposables = new LinkedHashSet<>();
    public ConcurrentLinkedQueue<VCProto.VPBProp> propQueue;
    // 待播放的表情动画
    public ConcurrentLinkedQueue<MaterialItem> messageQueue;
    // 要播放礼物动画的key
    public Map<String, VCProto.VPBProp> pendingProps = new HashMap<>();
    public String targetJid;
    /**
     * Created on the main looper with this presenter as callback, so timer ticks run handleMessage
     * on the UI thread.
     */
    public Handler timerHandler;
    public ConversationItem chatContext = new ConversationItem();
    public Context context;
    public List<BeautyInfo> beautyList;
    public AtomicBoolean sending;
    /**
     * Per-unit costs used by getPageCount and getTotalCount; with the defaults, getTotalCount
     * returns 130.
     */
    public int minCount = 30;
    public int maxCount = 100;
    public boolean extraEnabled = false;
    public boolean enabled = true;
    // 礼物资源加载完成后回调到这里，播放等待中的礼物
    public PropListener propListener = new PropListener() {
        @Override
        public void onProgress(MaterialTask event, int read, int total) {
        }

        @Override
        public void onError(MaterialTask event, Throwable error) {
        }

        @Override
        public void onComplete(MaterialTask event) {
            // The event is cast to PropKeyedEvent, so every task reported to this listener must be
            // of that type. Only keys registered by handleGiftMessage lead to playback.
            if (pendingProps.containsKey(((PropKeyedEvent) event).propKey)) {
                VCProto.VPBProp p = pendingProps.get(((PropKeyedEvent) event).propKey);
                if (p != null) {
                    String path1 = GiftResourceManager.getPropPath(p);
                    // enqueueProp ignores an empty path, so a prop with no resolvable path is
                    // dropped here.
                    enqueueProp(path1, p);
                }
            }
        }
    };

    /**
     * Levels above 3 count as locked: level 3 is unlocked and level 4 is locked.
     */
    public boolean isLocked(int level) {
        return level > 3;
    }

    // 表情按钮一按，就发送
    public OnItemClickListener<MaterialItem> emojiClickListener = new OnItemClickListener<MaterialItem>() {
        @Override
        public void onItemClick(MaterialItem item) {
            String id = targetJid;
            String emojiName = item.material.name;
            Map<String, String> params = EventTracker.createEventParams();
            params.put("target_jid", id);
            params.put("emoji_name", emojiName);
            // The tracking event is sent before the sticker send, so it is logged even if the send
            // later fails.
            EventTracker.sendEvent("event_send_emoji", params);

            VCProto.Material material = item.material;
            // The no-argument SendObserver leaves its targetJid null. Its updateStatus therefore
            // hands every final status for stickers to onMessageFailed.
            ChatSessionManager.getInstance().getResourceFactory().sendSticker(chatContext, material.name, material.id, material.thumbUrl, 101).subscribe(new SendObserver());
        }
    };

    /**
     * The view is used straight away to show the current gems balance, with the flag false;
     * onChange later passes true for account updates.
     */
    public VideoChatPresenter(Context context, CallActionsInterface view) {
        this.view = view;
        timerHandler = new Handler(Looper.getMainLooper(), this);
        sending = new AtomicBoolean();
        propQueue = new ConcurrentLinkedQueue<>();
        messageQueue = new ConcurrentLinkedQueue<>();

        this.context = context;
        beautyList = new ArrayList<>();
        view.setTimeWithFlag(AccountManager.getInstance().getGemsBalance(), false);
    }

    /**
     * Bridges a send stream to the view. The first emission for an unseen message dispatches it,
     * and later emissions or termination update its status.
     */
    public class SendObserver implements Observer<BaseMessage> {

        public BaseMessage message;
        /**
         * Chooses the reporting path in updateStatus: empty or null goes to onMessageFailed,
         * otherwise to the inline gift reporting.
         */
        public String targetJid;

        public SendObserver() {
        }

        public SendObserver(String targetJid) {
            this.targetJid = targetJid;
        }

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(BaseMessage message1) {
            BaseMessage msg = null;
            // Finds out whether the view already holds a message with the same entityId, meaning
            // this emission is a status change rather than a new message.
            for (int i = 0; i < view.getItems().size(); i++) {
                BaseMessage m = (BaseMessage) view.getItems().get(i);
                if (TextUtils.equals(m.entityId, message1.entityId)) {
                    msg = m;
                    break;
                }
            }
            // The message field is assigned before this branch, so updateStatus works on the
            // message from the current emission.
            message = message1;
            if (msg == null) {
                dispatchMessage(message1);
            } else {
                updateStatus(message1.status);
            }
        }

        @Override
        public void onError(Throwable e) {
            // Both terminal callbacks do nothing when no onNext came first, because updateStatus
            // needs a stored message.
            updateStatus(MessageStatus.SendFailed);
        }

        @Override
        public void onComplete() {
            updateStatus(MessageStatus.SendSuccess);
        }

        public final void updateStatus(MessageStatus code) {
            if (message != null) {
                message.status = code;
                // TextUtils.isEmpty treats null as empty, so observers made with the no-argument
                // constructor always take this branch.
                if (TextUtils.isEmpty(targetJid)) {
                    onMessageFailed(message);
                } else if (ChatSessionManager.getInstance().isCurrentThread(chatContext.getThread())) {
                    if (message instanceof GiftChatMessage) {
                        GiftChatMessage gift = (GiftChatMessage) message;
                        // The account info is refreshed only when the gift succeeded, so the
                        // balance reflects the gems spent.
                        if (gift.status == MessageStatus.SendSuccess) {
                            SessionManager.getInstance().requestAccountInfo(null);
                        }
                        // The logged entry is a fixed label when the view reports the prop as a
                        // feature, and otherwise this observer's target id.
                        String entry = view.hasFeature(gift.propId) ? "star_ask_for_gifts" : targetJid;

                        app.analytics.events.AnalyticsLogger.logGiftSendResult("event_send_gift_result", VideoChatPresenter.this.targetJid, entry, gift);
                    } else if (message instanceof AskForItem) {
                        reportGiftPurchase((AskForItem) message);
                    }
                    view.removeCallListener(message);
                }
            }
        }
    }

    /**
     * Same send as sendProp, but the observer gets a jid, so updateStatus reports the gift inline
     * instead of going through onMessageFailed.
     */
    public void sendPropWithCallback(VCProto.VPBProp item, String note, String propKey, String jid) {
        ChatSessionManager.getInstance().getResourceFactory().sendGiftWithType(chatContext, item, false, -1L, propKey, note, 101)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SendObserver(jid));
    }

    public void sendProp(VCProto.VPBProp item, String note, String propKey) {
        ChatSessionManager.getInstance().getResourceFactory().sendGiftWithType(chatContext, item, false, -1L, propKey, note, 101)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SendObserver());
    }

    /**
     * Returning false for any other what value lets the Handler fall back to its own handling.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_TIMER:
                updateTimer();
                return true;
        }

        return false;
    }

    public void updateTimer() {
        // Example: 3,725,000 ms elapsed is at least one hour and formats as 1:02:05. 65,000 ms
        // formats as 01:05.
        long video = AppUtils.getTimeSinceMillis(startTimeMillis);
        String timeText;
        if (video >= TimeUnit.HOURS.toMillis(1L)) {
            // more than one hour
            timeText = org.apache.commons.lang3.time.DurationFormatUtils.formatDuration(video, "H:mm:ss");
        } else {
            timeText = org.apache.commons.lang3.time.DurationFormatUtils.formatDuration(video, "mm:ss");
        }
        view.markFeature(timeText);
        // Repeat every second
        long millis = TimeUnit.SECONDS.toMillis(1L);
        // Removing pending ticks before posting keeps only one tick queued, even if start calls
        // this again while a tick is already scheduled.
        timerHandler.removeMessages(MSG_TIMER);
        timerHandler.sendEmptyMessageDelayed(MSG_TIMER, millis);
    }

    /**
     * With the flag false nothing is checked. enqueueing code passes whether the queue was empty
     * before the offer, so only the first item triggers this check. The result is whatever the
     * view reports for the head item, which stays in the queue.
     */
    public boolean sendNextMessage(boolean random) {
        if (!random) {
            return false;
        }
        if (messageQueue.isEmpty()) {
            return false;
        }
        return view.hasMaterial(messageQueue.element());
    }

    /**
     * Checks the head of the gift queue against the view without removing it; the flag works as in
     * sendNextMessage.
     */
    public boolean sendNextProp(boolean random) {
        if (!random) {
            return false;
        }
        if (propQueue.isEmpty()) {
            return false;
        }
        try {
            LoadRequest file = GiftResourceManager.getFile(propQueue.element());
            return view.canLoad(file);
        } catch (Exception e) {
            e.printStackTrace();
            // When the head prop's file cannot be resolved, it is dropped and the next one is
            // tried. The recursion ends when a file resolves or the queue becomes empty.
            propQueue.poll();
            return sendNextProp(true);
        }
    }

    /**
     * A gift is passed to the view first; then its animation is queued by one of three routes.
     * Preset props are keyed by the animation file's absolute path. Props not yet downloaded wait
     * in pendingProps while PropLoader fetches them. Downloaded props are queued right away with
     * their prop path.
     */
    public void handleGiftMessage(GiftChatMessage gift) {
        AppUtils.fillGiftProp(gift);
        view.setCallListener2(gift);
        String propId = gift.propId;
        VCProto.VPBProp prop = AppUtils.findPropById(propId);
        // Unknown prop ids or props without an id still reach the view but play no animation.
        if (prop != null && !TextUtils.isEmpty(prop.id)) {
            String propKey;
            if (GiftResourceManager.isPreset(prop)) {
                LoadRequest request = GiftResourceManager.getAnimateFile(prop);
                if (request != null) {
                    File file = request.file;
                    if (file != null) {
                        propKey = file.getAbsolutePath();
                        enqueueProp(propKey, prop);
                    }
                }
            } else if (!GiftResourceManager.isDownloaded(prop)) {
                propKey = GiftResourceManager.getPropPath(prop);
                if (!TextUtils.isEmpty(propKey)) {
                    // 放队列啊, 谁下载完成，就播它
                    pendingProps.put(propKey, prop);
                    // The key stored in pendingProps must match the key PropLoader later reports,
                    // or propListener will not find the prop.
                    PropLoader.getInstance().load(propKey);
                }
            } else {
                enqueueProp(GiftResourceManager.getPropPath(prop), prop);
            }
        }
    }

    @Override
    public void onMessageQueued(co.weldania.core.dao.Thread thread, BaseMessage message) {
        dispatchMessage(message);
    }

    /**
     * Only messages that have a backing record in the current thread are handled. ReplyState is
     * ignored, and unrecognised types return before being marked read. Handled types are marked
     * read and then passed to AppContext.format.
     */
    public final void dispatchMessage(BaseMessage message) {
        if (message.fetchMessage() != null && ChatSessionManager.getInstance().isCurrentThread(message.fetchMessage().getThread())) {
            if (message instanceof ReplyState) {
                return;
            }
            if (message instanceof TranslatedMessage) {
                TranslatedMessage tp = (TranslatedMessage) message;
                // Translated messages only replace the view's existing entry; they queue no
                // animation.
                view.removeCallListener(tp);
            } else if (message instanceof GiftChatMessage) {
                handleGiftMessage((GiftChatMessage) message);
            } else if (message instanceof CategoryMessageItem) {
                // A sticker (emoji) message: categoryName is the emoji name, categoryId its id.
                CategoryMessageItem data = (CategoryMessageItem) message;
                view.setCallListener2(data);
                VCProto.Material m = new VCProto.Material();
                m.name = data.categoryName;
                m.id = data.categoryId;
                m.thumbUrl = data.imageUrl;
                MaterialItem.Builder builder = MaterialItem.newBuilder();
                builder.type = 2;
                builder.material = m;
                // 在表情分类里找到该表情，取其本地文件路径
                List<VCProto.MaterialCategory> categories = AppUtils.getMaterialCategories(MaterialType.EMOJI);
                String path = null;
                // The labelled break stops both loops at the first category holding a material
                // with the same id. If none matches, path stays null and the item is queued with a
                // null name.
                search:
                for (VCProto.MaterialCategory category : categories) {
                    for (VCProto.Material candidate : category.materials) {
                        if (TextUtils.equals(candidate.id, m.id)) {
                            path = AppContext.buildFilePath(PropLoader.getInstance().getLocalPath(category.packageUrl), m.name);
                            break search;
                        }
                    }
                }
                builder.name = path;
                MaterialItem item = builder.build();
                // The emptiness check must come before offer; otherwise the queue is never empty
                // at this point and sendNextMessage would never get a true flag.
                boolean empty = messageQueue.isEmpty();
                messageQueue.offer(item);
                sendNextMessage(empty);
            } else if (message instanceof AskForItem) {
                AskForItem askForItem = (AskForItem) message;
                view.setCallListener2(askForItem);
            } else {
                return;
            }

            // Read status is set on the backing record, which was already checked non-null above.
            if (message.fetchMessage() != null) {
                message.fetchMessage().setIsRead(true);
            }

            AppContext.format(message);
        }
    }

    /**
     * Also called by SendObserver when it has no target id, so it reports final outcomes in
     * general, not only failures. Reporting happens only while chatContext's thread is current.
     */
    @Override
    public void onMessageFailed(BaseMessage message) {
        if (message == null) {
            return;
        }
        if (ChatSessionManager.getInstance().isCurrentThread(chatContext.getThread())) {
            if (message instanceof GiftChatMessage) {
                GiftChatMessage msg = (GiftChatMessage) message;
                if (msg.status == MessageStatus.SendSuccess) {
                    SessionManager.getInstance().requestAccountInfo(null);
                }
                // Unlike SendObserver, the non-feature entry here is the fixed label gift_button.
                String entry = view.hasFeature(msg.propId) ? "star_ask_for_gifts" : "gift_button";

                EventTracker.logGiftSendResult("event_send_gift_result", targetJid, entry, msg);
            } else if (message instanceof AskForItem) {
                AskForItem item = (AskForItem) message;
                reportGiftPurchase(item);
            }
            view.removeCallListener(message);
        }
    }

    @Override
    public void onMessageSent(BaseMessage message) {
    }

    @SuppressLint("CheckResult")
    public void loadThread(final String targetJid) {
        // Thread info is copied into chatContext on the io scheduler before switching to the main
        // thread. Listener registration then happens only after chatContext is filled, which
        // matters because isCurrentThread checks use chatContext's thread.
        disposables.add(ChatSessionManager.getInstance().getResourceFactory().getOrCreateThread(targetJid).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).
                map(thread -> {
                    AppUtils.fillThreadInfo(thread, chatContext);
                    return thread;
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<co.weldania.core.dao.Thread>() {
            @Override
            public void accept(co.weldania.core.dao.Thread thread) throws Exception {
                ChatSessionManager.getInstance().getMessageCacheHelper().listeners.add(VideoChatPresenter.this);
                // Marks this conversation as current. release undoes this and the listener
                // registration.
                ChatSessionManager.getInstance().currentThreadRef = chatContext;
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failed thread load is only logged; the presenter stays unregistered and
                // receives no queued messages.
                throwable.printStackTrace();
            }
        }));
    }

    public void applySelectedBeauty() {
        // When the blur switch is on, the saved beauty index is not applied at all.
        boolean b = AppConfig.getInstance().getBooleanPref("blur_switcher");
        if (b) {
            return;
        }
        int selected = AppConfig.getInstance().getIntPref("selected_beauty_index");
        applyFilter(selected);
    }

    @Override
    public void graduatedIndexChanged(int currentIndex) {
        // The index is saved and the usage event sent only when applyFilter found a BeautyInfo, so
        // an out-of-range index is never persisted.
        if (applyFilter(currentIndex)) {
            AppConfig.getInstance().putInt2("selected_beauty_index", currentIndex);
            BeautyInfo beautyInfo = getBeautyInfo(currentIndex);
            if (beautyInfo != null) {
                String beautyName2 = beautyInfo.getName();
                Map<String, String> params = EventTracker.createEventParams();
                params.put("type", beautyName2);
                EventTracker.sendEvent("event_video_use_beauty", params);
            }
        }
    }

    public final BeautyInfo getBeautyInfo(int currentIndex) {
        // Returns null for a null list or an index outside 0 to size minus 1, for example -1 or 5
        // with five entries.
        if (beautyList == null || currentIndex < 0 || currentIndex >= beautyList.size()) {
            return null;
        }
        return beautyList.get(currentIndex);
    }

    /**
     * The filter-use event is sent for every index, valid or not. The result depends only on
     * whether the index is valid, so it can be true even when no frame filter exists and nothing
     * was applied.
     */
    public final boolean applyFilter(int currentIndex) {
        BeautyInfo beautyInfo = getBeautyInfo(currentIndex);
        Map<String, String> params = EventTracker.createEventParams();
        params.put("filter_index", String.valueOf(currentIndex));
        EventTracker.sendEvent("event_use_filter", params);
        VideoChatManager manager = VideoChatManager.instance;
        if (manager.frameFilter != null && beautyInfo != null) {
            manager.frameFilter.setParam(6, beautyInfo.getCheek());
            manager.frameFilter.setParam(7, beautyInfo.getChin());
            manager.frameFilter.setParam(3, beautyInfo.getDermabrasion());
            manager.frameFilter.setParam(5, beautyInfo.getEye());
            manager.frameFilter.setParam(1, beautyInfo.getRosy());
            manager.frameFilter.setParam(4, beautyInfo.getWhite());

            // getFilterMaterial must be non-null for any BeautyInfo that reaches this line, since
            // its downloadUrl is read directly.
            String url = beautyInfo.getFilterMaterial().downloadUrl;
            TextureFrameFilter filter = manager.frameFilter;
            if (filter != null) {
                filter.colorFilter.setLutPath(url);
            }

        }

        return beautyInfo != null;
    }

    public final void enqueueProp(String path, VCProto.VPBProp m) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // 队列原本为空时立即播放
        boolean empty = propQueue.isEmpty();
        propQueue.offer(m);
        sendNextProp(empty);
    }

    /**
     * Catalog data overrides the item's gift name and price when the prop is found, and that data
     * is then logged. film.status must be set, because its name is read.
     */
    public final void reportGiftPurchase(AskForItem film) {
        VCProto.VPBProp prop = AppUtils.findPropById(film.giftId);
        if (prop != null) {
            film.giftName = prop.title;
            film.price = prop.gemsPrice;
        }

        String targetJid = this.targetJid;
        Map<String, String> params = EventTracker.createEventParams();
        params.put("gift_id", film.giftId);
        params.put("gift_name", film.giftName);
        params.put("price", String.valueOf(film.price));
        params.put("result", film.status.name());
        params.put("from_jid", SessionManager.getUserJid());
        params.put("to_jid", targetJid);
        EventTracker.sendEvent("event_star_send_gift_message_result", params);
    }

    public boolean hasEnoughGems(int price) {
        long gems = AccountManager.getInstance().getGemsBalance();
        // Zero or negative balances and non-positive prices always give false. Example: gems 100
        // and price 100 gives true; price 0 gives false.
        return gems > 0 && price > 0 && gems >= price;
    }

    @Override
    public void onChange(VCProto.AccountInfo accountInfo) {
        // A null update is ignored; otherwise the balance is re-read from AccountManager rather
        // than from accountInfo.
        if (accountInfo != null) {
            view.setTimeWithFlag(AccountManager.getInstance().getGemsBalance(), true);
        }
    }

    public int getPageCount() {
        // Example: gems 250 with minCount 30 and extras off gives 8. With extras on, count is 130,
        // which gives 1. A zero count returns Integer.MAX_VALUE instead of dividing by zero.
        int count = extraEnabled ? maxCount + minCount : minCount;
        if (count == 0) {
            return Integer.MAX_VALUE;
        }
        long gems = AccountManager.getInstance().getGemsBalance();
        return gems == 0 ? 0 : (int) (gems / count);
    }

    /**
     * Must run before any timer text is shown, since updateTimer measures from startTimeMillis.
     */
    public void start() {
        startTimeMillis = SystemClock.elapsedRealtime();
        // Schedule the timer
        updateTimer();
    }

    /**
     * max is always replaced, but a min of -1 keeps the current minCount.
     */
    public void setPageCounts(int min, int max) {
        maxCount = max;
        if (min != -1) {
            minCount = min;
        }
    }

    /**
     * Queues are cleared before disposing and unregistering, so no queued gift or emoji plays
     * after release. Removing MSG_TIMER stops the self-rescheduling timer.
     */
    public void release() {
        propQueue.clear();
        pendingProps.clear();
        messageQueue.clear();
        AppUtils.disposeAll(disposables);
        // Stop the timer
        timerHandler.removeMessages(MSG_TIMER);
        SessionManager.getInstance().removeAccountInfoListener(this);
        PropLoader.getInstance().removePropListener(propListener);

        ChatSessionManager.getInstance().getMessageCacheHelper().listeners.remove(this);
        ChatSessionManager.getInstance().currentThreadRef = null;
    }

    /**
     * The sum of both unit counts, independent of extraEnabled; with the defaults this is 130.
     */
    public int getTotalCount() {
        return minCount + maxCount;
    }
}
