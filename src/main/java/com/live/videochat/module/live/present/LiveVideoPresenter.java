/*
 * Runs a live video call screen: it refreshes an elapsed-time label from a main-thread Handler,
 * applies beauty presets to the shared video frame filter, and turns chat messages into gift-prop
 * and emoji animations. subscribeThread must run first. It sets chatJid and, once the thread has
 * loaded, registers this presenter for messages and marks chatContext as the selected thread.
 * Incoming and sent messages both pass through handleChatMessage, which feeds two queues. Each
 * queue starts playing only when it was empty before the new item was offered. Send results come
 * back through ChatMessageObserver and onMessageUpdated, and release clears the queues and maps
 * and removes the registrations.
 */
package com.live.videochat.module.live.present;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.model.BeautyInfo;
import com.live.videochat.model.MaterialType;
import com.live.videochat.module.api.MultiActionCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.live.fragment.ExitAnimatorListener;
import com.live.videochat.module.live.fragment.LiveCallFragment;
import com.live.videochat.module.live.fragment.VideoStartCallback;
import com.live.videochat.module.live.view.VideoChatInputView;
import com.live.videochat.ui.widgets.BeautyView;
import com.live.videochat.ui.widgets.ItemClickListener2;
import com.live.videochat.utility.AnimatorUtils;
import com.live.videochat.utility.DeviceUtils;
import com.live.videochat.utility.UIHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import app.account.AccountHelper;
import app.account.AccountListener;
import app.account.SessionManager;
import app.analytics3.EventTracker;
import app.callbacks.CallbackDispatcher;
import app.chat.item2.ItemEventListener;
import app.chat.message2.ChatComponents;
import app.chat.message2.MessageUtils;
import app.chat.message2.MessageListener;
import app.chat.model.ChatMessage;
import app.config.AppConfig;
import app.constants.AppConstants;
import app.download.service.DownloadCache;
import app.download.service.DownloadItem;
import app.download.service.DownloadTask;
import app.download.service.DownloadListener;
import app.download.service.FileFinder;
import app.format.GiftHelper;
import app.format.ImageFrameFilter;
import app.format.VideoCallManager;
import app.material.model.MaterialItem;
import app.prop.cache.PropResourceCache;
import chat.message.KeyValueMessage;
import chat.message.LanguageMessage;
import chat.message.MessageDraft;
import chat.message.PositionMessage;
import chat.message.UserStatusMessage;
import chat.model.TaskSource;
import chat.model2.ChatThreadItem;

import io.reactivex.disposables.Disposable;
import app.live.main.feature.filter.ErrorHandlers;
import mainthread.SchedulerProvider;
import app.chat.message.model.MessageStatus;
import app.image.AnimatedImageLoader;
import app.rx.operators.MappedStream;
import reactive.FileEmitter;
import io.reactivex.Scheduler;
import schedulers.SchedulerHolder;
import org.apache.commons.lang3.time.DurationFormatUtils;

/**
 * Drives a live video chat screen: the call timer, beauty filter, gift props and emoji animations.
 * Many methods cast view to LiveCallFragment, so view must be one.
 */
public abstract class LiveVideoPresenter implements MessageListener, VideoChatInputView.TextSendListener, BeautyView.GraduatedChangedListener,
        Handler.Callback, AccountListener {

    /** Tag of the emoji animation view, so it is attached to the emoji container only once. */
    public static final int EMOJI_VIEW_TAG = 0x656d6f;

    public Context context;
    /**
     * onSeekChanged and setChangeListener are called through this interface; every other use casts
     * it to LiveCallFragment.
     */
    public ItemEventListener view;
    /**
     * Taken from SystemClock.elapsedRealtime, so changing the wall clock does not move the
     * displayed duration; it stays 0 until startTimer runs.
     */
    public long startElapsedTime;
    // Handler that refreshes the elapsed time text
    public Handler timerHandler;
    /**
     * When true, getTickCount divides the balance by intervalSeconds plus bonusIntervalSeconds
     * instead of intervalSeconds alone.
     */
    public boolean boostEnabled = false;
    public boolean isActive = true;
    /**
     * Null until subscribeThread runs, so emoji events sent before then carry a null target_jid.
     */
    public String chatJid;

    /**
     * Passed to GiftHelper.disposeAll by release.
     */
    public LinkedHashSet seenMessageIds = new LinkedHashSet<>();
    // Props waiting for their download, keyed by download url
    public HashMap<String, VCProto.VPBProp> pendingPropsByKey = new HashMap<>();
    // The thread that sent messages go to
    public ChatThreadItem chatContext = new ChatThreadItem();
    // Props waiting to be played
    public ConcurrentLinkedQueue<VCProto.VPBProp> pendingPropQueue = new ConcurrentLinkedQueue<>();
    /**
     * Default seconds per interval for getTickCount; setIntervalSeconds can replace it, and
     * replaces the bonus below on every call.
     */
    public int intervalSeconds = 30;
    public int bonusIntervalSeconds = 100;
    public AtomicBoolean busyFlag = new AtomicBoolean(false);
    /**
     * Indexed by slider position; getBeautyInfo returns null for any index outside it, so with an
     * empty list every slider change only logs event_use_filter.
     */
    public ArrayList<BeautyInfo> beautyInfoList;
    // Emojis waiting to be animated
    public ConcurrentLinkedQueue<MaterialItem> pendingMessageQueue = new ConcurrentLinkedQueue<>();
    /**
     * Logs the send event, then sends the tapped emoji as a sticker message into chatContext; the
     * observer feeds the echo back through handleChatMessage, which queues the emoji animation
     * locally.
     */
    public ItemClickListener2 emojiClickListener = new ItemClickListener2() {
        @Override
        public final void onItemClick(Object o) {
            MaterialItem item = (MaterialItem) o;
            String target = chatJid;
            String emojiName = item.material.name;
            Map<String, String> params = EventTracker.newParams();
            params.put("target_jid", target);
            params.put("emoji_name", emojiName);
            EventTracker.logEvent("event_send_emoji", params);

            // timestamp: -1, auto generate message timestamp, or calculate by remote server.
            ChatComponents.getInstance()
                    .getContactHelper()
                    .sendStickerUrlMessage(chatContext, item.material.name, item.material.id, item.material.thumbUrl, 101)
                    .subscribe(new ChatMessageObserver());
        }
    };

    /**
     * The Handler is bound to the main looper with this presenter as its callback, so timer ticks
     * run handleMessage on the UI thread. The starting gem balance is pushed with false, while
     * onChange later passes true.
     */
    public LiveVideoPresenter(Context context, ItemEventListener view) {
        this.view = view;
        timerHandler = new Handler(Looper.getMainLooper(), this);
        this.context = context;
        this.beautyInfoList = new ArrayList<>();
        this.view.onSeekChanged(AccountHelper.getInstance().getGemsBalance(), false);
    }

    /**
     * The index is saved and the use event is logged only when applyBeautyFilter found a preset,
     * so an out-of-range index is neither persisted nor reported; restoreBeautyIndex reads the
     * saved value back later.
     */
    @Override
    public final void graduatedIndexChanged(int selectedIndex) {
        if (applyBeautyFilter(selectedIndex)) {
            AppConfig.getInstance().saveInt("selected_beauty_index", selectedIndex);
            final BeautyInfo info = getBeautyInfo(selectedIndex);
            if (info != null) {
                String type = info.getName();
                Map<String, String> params = EventTracker.newParams();
                params.put("type", type);
                EventTracker.logEvent("event_video_use_beauty", params);
            }
        }
    }

    /**
     * Message 1 is the tick posted by updateTimerText; returning false for any other message lets
     * the Handler fall back to its own handling.
     */
    @Override
    public boolean handleMessage(Message msg) {
        final int what = msg.what;
        // Update timer
        if (what == 1) {
            updateTimerText();
            return true;
        }
        return false;
    }

    /**
     * @return how many intervals the current balance pays for
     */
    public final int getTickCount() {
        // Example: a balance of 250 with intervalSeconds 30 and boost off gives 250 / 30 = 8; with
        // boost on and a bonus of 100 the divisor is 130, giving 1. A zero divisor returns
        // Integer.MAX_VALUE instead of dividing.
        int timeDiff = boostEnabled ? intervalSeconds + bonusIntervalSeconds : intervalSeconds;
        if (timeDiff == 0) {
            return Integer.MAX_VALUE;
        }

        long cost = AccountHelper.getInstance().getGemsBalance();
        // Only an exactly zero balance short-circuits; a negative balance reaches the division and
        // gives a negative count.
        if (cost == 0L) {
            return 0;
        } else {
            // round down
            return (int) (cost / timeDiff);
        }
    }

    /**
     * True only when both the balance and costPerMinute are positive and the balance covers one
     * unit; e.g. balance 50 with cost 60 gives false, and 60 with 60 gives true.
     */
    public final boolean hasSufficientCredits(int costPerMinute) {
        long cost = AccountHelper.getInstance().getGemsBalance();
        return !(cost <= 0) && !(costPerMinute <= 0) && !(cost < costPerMinute);
    }

    /**
     * The view gets the priced message first, so it is shown even when the prop is unknown. The
     * prop is looked up by the message's userId. Built-in props play from their animation file and
     * downloaded ones from their local path; any other prop is parked in pendingPropsByKey until
     * propUpdateListener sees its download finish.
     */
    public void handleGiftRequest(UserStatusMessage item) {
        final UserStatusMessage message = GiftHelper.fillPropPriceInfo(item);
        view.setChangeListener(message);

        final VCProto.VPBProp prop = GiftHelper.findPropById(item.userId);
        if (prop == null || TextUtils.isEmpty(prop.id)) {
            return;
        }

        // built in prop
        if (PropResourceCache.isBuiltIn(prop)) {
            TaskSource task = PropResourceCache.getAnimateFile(prop);
            if (task != null) {
                File file = (File) task.result;
                if (file != null) {
                    enqueueProp(file.getAbsolutePath(), prop);
                }
            }
        } else {
            // Verify that the property is downloaded
            if (!PropResourceCache.isDownloaded(prop)) {
                // The local path doubles as the download key, and onDownloadComplete matches the
                // finished task's url against it.
                String continaerUrl = PropResourceCache.getLocalPath(prop);
                if (!TextUtils.isEmpty(continaerUrl)) {
                    pendingPropsByKey.put(continaerUrl, prop);
                    DownloadCache.getInstance().startDownload(continaerUrl);
                }
                return;
            }
            enqueueProp(PropResourceCache.getLocalPath(prop), prop);
        }

    }

    /**
     * Reports a gift send result and then replaces the message in the fragment's list; results for
     * another thread are dropped before either step.
     */
    @Override
    public final void onMessageUpdated(ChatMessage chatMessage) {
        if (chatMessage == null) {
            return;
        }
        // ignore results that belong to another thread
        if (!ChatComponents.getInstance().isSameThread(chatContext.getThread())) {
            return;
        }

        if (chatMessage instanceof UserStatusMessage) {
            UserStatusMessage message = (UserStatusMessage) chatMessage;
            int state = message.state;
            // State 4, which toResultName logs as success, clears the global selected thread.
            if (state == 4) {
                ChatComponents.getInstance().selectedThread = null;
            }
            String userId = message.userId;
            // A userId that matches the fragment's current source counts as an answer to the
            // star's gift request; anything else counts as a gift-button send.
            String source = ((LiveCallFragment) view).isSameSource(userId) ? "star_ask_for_gifts" : "gift_button";
            EventTracker.reportSendGiftResult(chatJid, source, message);
        } else if (chatMessage instanceof MessageDraft) {
            // Statistical tracking gift status data
            MessageDraft messageDraft = (MessageDraft) chatMessage;
            trackGiftResult(messageDraft);
        }
        ((LiveCallFragment) view).replaceMessage(chatMessage);
    }

    /**
     * When the prop is found, the draft itself is changed: url becomes the prop title and type2
     * its gem price. With an unknown prop, the draft's own url and type2 go into the event
     * unchanged.
     */
    public final void trackGiftResult(MessageDraft messageDraft) {
        VCProto.VPBProp prop = GiftHelper.findPropById(messageDraft.content);
        if (prop != null) {
            messageDraft.url = prop.title;
            messageDraft.type2 = prop.gemsPrice;
        }
        String contactId = chatJid;
        Map<String, String> params = EventTracker.newParams();
        params.put("gift_id", messageDraft.content);
        params.put("gift_name", messageDraft.url);
        params.put("price", String.valueOf(messageDraft.type2));
        params.put("result", toResultName(messageDraft.state));
        params.put("from_jid", SessionManager.getCurrentJid());
        params.put("to_jid", contactId);
        EventTracker.logEvent("event_star_send_gift_message_result", params);
    }

    /**
     * Start updates timer
     */
    public void startTimer() {
        // Resets the base time and draws immediately; updateTimerText then re-posts itself every
        // second until release removes message 1.
        startElapsedTime = SystemClock.elapsedRealtime();
        updateTimerText();
    }

    /**
     * Release related resources
     */
    public void release() {
        // Clearing pendingPropsByKey means a download that finishes afterwards enqueues nothing,
        // and removing message 1 ends the once-a-second timer loop.
        pendingPropQueue.clear();
        pendingPropsByKey.clear();
        pendingMessageQueue.clear();
        GiftHelper.disposeAll(seenMessageIds);
        timerHandler.removeMessages(1);
        SessionManager.getInstance().removeAccountListener(this);
        DownloadCache.getInstance().removeListener(propUpdateListener);
        ChatComponents.getInstance().getMediaHelper().removeListener(this);
        ChatComponents.getInstance().selectedThread = null;
    }

    /**
     * Shows the elapsed time and schedules the next refresh
     */
    public final void updateTimerText() {
        // Get running time
        long timeMs = GiftHelper.elapsedSince(startElapsedTime);
        // Example: 3,725,000 ms is at least an hour and shows 1:02:05; 125,000 ms shows 02:05.
        String timerText = timeMs >= TimeUnit.HOURS.toMillis(1) ? DurationFormatUtils.formatDuration(timeMs, "H:mm:ss") : DurationFormatUtils.formatDuration(timeMs, "mm:ss");
        ((LiveCallFragment) view).binding.durationText.setText(timerText);
        // Refresh again in one second
        long duration = TimeUnit.SECONDS.toMillis(1);
        // Dropping pending ticks first keeps at most one queued, so calls from both startTimer and
        // handleMessage never double the refresh rate.
        timerHandler.removeMessages(1);
        timerHandler.sendEmptyMessageDelayed(1, duration);
    }

    /**
     * The thread is fetched and observed on the background scheduler, wrapped with a
     * MultiActionCallback, and its result delivered on the main thread. Failures are only printed
     * by ErrorLogger.
     */
    @SuppressLint("CheckResult")
    public final void subscribeThread(String threadId) {
        // The thread's jid is the chat partner the emoji and gift events report.
        chatJid = threadId;
        final Scheduler background = SchedulerHolder.BACKGROUND;
        new MappedStream<>(
                ChatComponents.getInstance().getContactHelper()
                        .getOrCreateThread(threadId)
                        .subscribeOn(background)
                        .observeOn(background).toObservable(),
                new MultiActionCallback(this, 2)
        )
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(
                        thread -> {
                            // Registration happens only in the success callback, so a failed
                            // thread lookup leaves the presenter receiving no messages and
                            // chatContext unselected.
                            ChatComponents.getInstance().getMediaHelper().addListener(this);
                            ChatComponents.getInstance().selectedThread = chatContext;
                        }, new ErrorLogger()
                );
    }

    /**
     * Plays the animation of the first queued emoji
     */
    public final boolean playNextEmojiAnimation(boolean wasQueueEmpty) {
        // Returns false without playing when the queue is empty or wasQueueEmpty is false, because
        // an earlier emoji is then at the head; the head is read with element and left in the
        // queue.
        if (pendingMessageQueue.isEmpty()) return false;
        boolean started = false;
        if (wasQueueEmpty) {
            LiveCallFragment fragment = (LiveCallFragment) view;
            MaterialItem item = pendingMessageQueue.element();
            if (item != null) {
                // The emoji view is inflated into emojiContainer only once and then reused; its
                // square size comes from a dimension resource, and the tag lets later calls
                // recognise it.
                if (fragment.emojiBinding == null) {
                    fragment.emojiBinding = DataBindingUtil.inflate(fragment.getLayoutInflater(),
                            R.layout.view_image_view, fragment.binding.emojiContainer, true);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) fragment.emojiBinding.imageContainer.getLayoutParams();
                    layoutParams.height = fragment.getResources()
                            .getDimensionPixelSize(R.dimen.video_emoji_animator_icon_size);
                    layoutParams.width = fragment.getResources()
                            .getDimensionPixelSize(R.dimen.video_emoji_animator_icon_size);
                    layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                    // Sit above the input bar
                    int height = fragment.binding.inputView.binding.getRoot().getHeight();
                    // Before the input bar is laid out its height reads 0, so a 224 dp margin
                    // stands in for it.
                    layoutParams.bottomMargin = height == 0 ? DeviceUtils.dpToPx(App.appContext, 224) : height;
                    fragment.emojiBinding.imageContainer.setLayoutParams(layoutParams);
                    fragment.emojiBinding.imageContainer.setTag(EMOJI_VIEW_TAG);
                }
                Object tag;
                if (fragment.binding.emojiContainer.getChildCount() > 0) {
                    tag = fragment.binding.emojiContainer.getChildAt(0).getTag();
                } else {
                    tag = null;
                }
                // When the container's first child is not the tagged emoji view, the container is
                // emptied and the emoji view is re-added; otherwise it stays in place.
                if (!(tag instanceof Integer && (Integer) tag == EMOJI_VIEW_TAG)) {
                    fragment.binding.emojiContainer.removeAllViews();
                    fragment.binding.emojiContainer.addView(fragment.emojiBinding.getRoot());
                }
                fragment.binding.emojiContainer.setVisibility(View.VISIBLE);
                UIHelper.loadUrlOrPathImage(fragment.emojiBinding.ivImage, item.material.thumbUrl, item.name);
                View emojiView = fragment.emojiBinding.getRoot();
                ExitAnimatorListener listener = new ExitAnimatorListener(fragment);
                ArgbEvaluator evaluator = AnimatorUtils.ARGB_EVALUATOR;
                AnimatorSet set = new AnimatorSet();
                // The travel distance is a third of the screen height, divided as an integer (a
                // 1920 px screen gives 640, a 1000 px one 333). The start values match the show
                // animator's first keyframes, so there is no jump before its 100 ms delay ends.
                float offset = DeviceUtils.getScreenHeight() / 3;
                emojiView.setTranslationY(offset);
                emojiView.setScaleX(0.0F);
                emojiView.setScaleY(0.0F);
                // Rise from below while growing and fading in
                ObjectAnimator showAnimator = ObjectAnimator.ofPropertyValuesHolder(emojiView,
                        PropertyValuesHolder.ofKeyframe(View.SCALE_X, Keyframe.ofFloat(0.0F, 0.0F),
                                Keyframe.ofFloat(1.0F, 1.0F)),
                        PropertyValuesHolder.ofKeyframe(View.SCALE_Y, Keyframe.ofFloat(0.0F, 0.0F),
                                Keyframe.ofFloat(1.0F, 1.0F)),
                        PropertyValuesHolder.ofKeyframe(View.TRANSLATION_Y, Keyframe.ofFloat(0.0F, offset),
                                Keyframe.ofFloat(1.0F, 0.0F)),
                        PropertyValuesHolder.ofKeyframe(View.ALPHA, Keyframe.ofFloat(0.0F, 0.0F),
                                Keyframe.ofFloat(1.0F, 1.0F)));
                showAnimator.setDuration(480L);
                showAnimator.setInterpolator(new OvershootInterpolator());
                showAnimator.setStartDelay(100L);
                // Move further up while shrinking and fading out
                ObjectAnimator hideAnimator = ObjectAnimator.ofPropertyValuesHolder(emojiView,
                        PropertyValuesHolder.ofKeyframe(View.SCALE_X, Keyframe.ofFloat(0.0F, 1.0F),
                                Keyframe.ofFloat(1.0F, 0.0F)),
                        PropertyValuesHolder.ofKeyframe(View.SCALE_Y, Keyframe.ofFloat(0.0F, 1.0F),
                                Keyframe.ofFloat(1.0F, 0.0F)),
                        PropertyValuesHolder.ofKeyframe(View.TRANSLATION_Y, Keyframe.ofFloat(0.0F, 0.0F),
                                Keyframe.ofFloat(1.0F, -offset)),
                        PropertyValuesHolder.ofKeyframe(View.ALPHA, Keyframe.ofFloat(0.0F, 1.0F),
                                Keyframe.ofFloat(1.0F, 0.0F)));
                // Played in sequence, these give a 100 ms pause, a 480 ms rise, a hold of about
                // one second at full size and a 600 ms exit, about 2180 ms in all.
                hideAnimator.setStartDelay(1000L);
                hideAnimator.setDuration(600L);
                hideAnimator.setInterpolator(new AnticipateOvershootInterpolator(3.0F));
                set.playSequentially(showAnimator, hideAnimator);
                set.addListener(listener);
                set.start();
                started = true;
            }
        }
        return started;
    }

    /**
     * Both send methods pass identical arguments to sendGiftMessage and differ only in the
     * observer they attach.
     */
    public void sendPropMessage(VCProto.VPBProp prop, String msgId, String content) {
        // timestamp: -1, auto generate message timestamp, or calculate by remote server.
        ChatComponents.getInstance().getContactHelper()
                .sendGiftMessage(chatContext, prop, false, -1L, content, msgId, 101)
                .subscribe(new ChatMessageObserver());
    }

    /**
     * A non-empty source makes the observer's updateStatus report the result itself, using this
     * source in place of gift_button.
     */
    public void sendPropMessageWithId(VCProto.VPBProp prop, String msgId, String content,
                                      String source) {
        // timestamp: -1, auto generate message timestamp, or calculate by remote server.
        ChatComponents.getInstance().getContactHelper()
                .sendGiftMessage(chatContext, prop, false, -1L, content, msgId, 101)
                .subscribe(new ChatMessageObserver(source));
    }

    /**
     * Play the next animation
     */
    public final boolean playNextProp(boolean wasQueueEmpty) {
        // Plays the head of pendingPropQueue only when the caller saw the queue empty, reading it
        // with element so it stays queued. Returns true once loading has started.
        boolean started = false;
        if (!wasQueueEmpty) {
            return false;
        }
        if (pendingPropQueue.isEmpty()) {
            return false;
        }
        try {
            TaskSource task = PropResourceCache.getPropFile(pendingPropQueue.element());
            LiveCallFragment fragment = (LiveCallFragment) view;
            // When the activity is not alive, the prop stays at the head and false is returned.
            if (GiftHelper.isActivityAlive(fragment.getActivity())) {
                FragmentActivity activity = fragment.getActivity();
                new AnimatedImageLoader(activity).loadAnimated(task, new VideoStartCallback(fragment))
                        .subscribe(target -> {
                            fragment.binding.animationLayout.setVisibility(View.VISIBLE);
                            target.bindTo(fragment.binding.animationImage);
                        }, ErrorHandlers.DEFAULT);
                started = true;
            }
            return started;
        } catch (Exception e) {
            e.printStackTrace();
            // Skip the broken prop and try the next one
            pendingPropQueue.poll();
            return playNextProp(true);
        }
    }

    /**
     * Re-applies the last saved beauty index unless blur is switched on
     */
    public final void restoreBeautyIndex() {
        // With blur on, no preset is applied and nothing is logged; otherwise the saved index goes
        // through applyBeautyFilter, which ignores an index that has no preset.
        if (AppConfig.getInstance().getBooleanOrDefault("blur_switcher")) {
            return;
        }
        int selectedBeautyIndex = AppConfig.getInstance().getIntOrDefault("selected_beauty_index");
        applyBeautyFilter(selectedBeautyIndex);
    }

    /**
     * The filter_index event is logged on every call, even when nothing is applied. Parameters are
     * written only when both the frame filter and a preset exist, but the result depends on the
     * preset alone, so it is true even with no frame filter.
     */
    public final boolean applyBeautyFilter(int selectedIndex) {
        BeautyInfo beautyInfo = getBeautyInfo(selectedIndex);
        Map<String, String> params = EventTracker.newParams();
        params.put("filter_index", String.valueOf(selectedIndex));
        EventTracker.logEvent("event_use_filter", params);
        VideoCallManager manager = VideoCallManager.INSTANCE;
        ImageFrameFilter filter = manager.videoFrameFilter;
        if (filter != null && beautyInfo != null) {
            // Parameter slots of the frame filter
            filter.setParam(6, beautyInfo.getCheek());
            manager.videoFrameFilter.setParam(7, beautyInfo.getChin());
            manager.videoFrameFilter.setParam(3, beautyInfo.getDermabrasion());
            manager.videoFrameFilter.setParam(5, beautyInfo.getEye());
            manager.videoFrameFilter.setParam(1, beautyInfo.getRosy());
            manager.videoFrameFilter.setParam(4, beautyInfo.getWhite());

            // The preset's filter material supplies the lookup-table path through its downloadUrl.
            String filterContainerUrl = beautyInfo.getFilterMaterial().downloadUrl;
            ImageFrameFilter currentFilter = manager.videoFrameFilter;
            if (currentFilter != null) {
                currentFilter.setLutPath(filterContainerUrl);
            }
        }
        return beautyInfo != null;
    }

    /**
     * Returns null for a null list or an out-of-range index, such as -1 or size(), instead of
     * throwing.
     */
    public final BeautyInfo getBeautyInfo(int selectedIndex) {
        BeautyInfo beautyInfo = null;
        if (beautyInfoList != null) {
            if (selectedIndex >= 0 && selectedIndex < beautyInfoList.size()) {
                beautyInfo = beautyInfoList.get(selectedIndex);
            }
        }
        return beautyInfo;
    }

    /**
     * An empty container path drops the prop without queuing it; playNextProp later resolves the
     * file again from the prop, not from this path.
     */
    public final void enqueueProp(String container, VCProto.VPBProp prop) {
        if (TextUtils.isEmpty(container)) {
            return;
        }
        // Only start playing when nothing was queued before
        boolean wasQueueEmpty = pendingPropQueue.isEmpty();
        pendingPropQueue.offer(prop);
        playNextProp(wasQueueEmpty);
    }

    /**
     * The thread check runs under a lock on the ChatComponents instance; a null message, or one
     * with no underlying message, counts as another thread and is dropped.
     */
    public final void handleChatMessage(final ChatMessage message) {
        ChatComponents components = ChatComponents.getInstance();
        boolean sameThread;
        synchronized (components) {
            if (message != null && message.getMessage() != null) {
                sameThread = components.isSameThread(message.getMessage().getThread());
            } else {
                sameThread = false;
            }
        }
        if (!sameThread) {
            return;
        }

        // Position messages and unhandled types return before being marked read or passed to
        // MessageUtils.sendMessage; the four handled types reach both.
        if (message instanceof PositionMessage) {
            return;
        } else if (message instanceof LanguageMessage) {
            final LanguageMessage item = (LanguageMessage) message;
            view.setChangeListener(item);
        } else if (message instanceof UserStatusMessage) {
            handleGiftRequest((UserStatusMessage) message);
        } else if (message instanceof KeyValueMessage) {
            KeyValueMessage item = (KeyValueMessage) message;

            view.setChangeListener(item);

            // The key becomes the id and the value the thumbnail url.
            final VCProto.Material material = new VCProto.Material();
            material.name = item.extraValue; // name
            material.id = item.key;
            material.thumbUrl = item.value;

            MaterialItem.Builder builder = MaterialItem.newBuilder();
            builder.type = 2;
            builder.material = material;

            // Look up the local image of the emoji in its downloaded package
            String containerPath = null;
            List<VCProto.MaterialCategory> categories = GiftHelper.getMaterialCategories(MaterialType.EMOJI);
            // The first category holding a material with the same id decides which package
            // directory is searched; with no match, containerPath stays null and so does the
            // item's name.
            if (!categories.isEmpty()) {
                search:
                for (VCProto.MaterialCategory category : categories) {
                    for (VCProto.Material m : category.materials) {
                        if (TextUtils.equals(m.id, material.id)) {
                            containerPath = FileFinder.findImageByName(DownloadCache.getInstance().getCacheDir(category.packageUrl), material.name);
                            break search;
                        }
                    }
                }
            }
            builder.name = containerPath;

            MaterialItem materialItem = builder.build();
            // Only start playing when nothing was queued before
            boolean wasQueueEmpty = pendingMessageQueue.isEmpty();
            pendingMessageQueue.offer(materialItem);
            playNextEmojiAnimation(wasQueueEmpty);
        } else if (message instanceof MessageDraft) {
            final MessageDraft item = (MessageDraft) message;
            view.setChangeListener(item);
        } else {
            return;
        }
        if (message.getMessage() != null) {
            message.getMessage().setIsRead(Boolean.TRUE);
        }
        MessageUtils.sendMessage(message);
    }

    /**
     * Keeps the latest emitted message so the end events can set its state: onError sets 3 and
     * onComplete sets 4, which toResultName logs as failed and success.
     */
    public final class ChatMessageObserver implements FileEmitter {
        public ChatMessage pendingMessage;
        public String fallbackSource;

        public ChatMessageObserver() {

        }

        public ChatMessageObserver(String source) {
            fallbackSource = source;
        }

        @Override
        public final void onSubscribe(Disposable disposable) {

        }

        /**
         * Searches the fragment's adapter items by entityId. A message not yet listed is handled
         * like an incoming one, while one already listed only has its state pushed. pendingMessage
         * is assigned afterwards, so an updateStatus call inside this onNext still acts on the
         * previous message, or on none the first time.
         */
        @Override
        public final void onNext(Object o) {
            ChatMessage chatMessage = (ChatMessage) o;
            // A message already shown only gets its state updated
            ChatMessage shownMessage = null;
            List items = ((LiveCallFragment) view).messageAdapter.items;
            for (int i = 0; i < items.size(); i++) {
                ChatMessage message = (ChatMessage) items.get(i);
                if (TextUtils.equals(message.entityId, chatMessage.entityId)) {
                    shownMessage = message;
                    break;
                }
            }
            if (shownMessage == null) {
                handleChatMessage(chatMessage);
            } else {
                updateStatus(chatMessage.state);
            }
            pendingMessage = chatMessage;
        }

        /**
         * Does nothing until onNext has stored a message. With no fallbackSource it defers to
         * onMessageUpdated; otherwise it repeats that logic inline, with fallbackSource in place
         * of gift_button.
         */
        public final void updateStatus(int state) {
            if (pendingMessage != null) {
                pendingMessage.state = state;
                if (TextUtils.isEmpty(fallbackSource)) {
                    onMessageUpdated(pendingMessage);
                } else {
                    ChatMessage message = pendingMessage;
                    String source = fallbackSource;
                    if (message != null && ChatComponents.getInstance().isSameThread(chatContext.getThread())) {
                        if (message instanceof UserStatusMessage) {
                            UserStatusMessage statusMessage = (UserStatusMessage) message;
                            if (statusMessage.state == 4) {
                                ChatComponents.getInstance().selectedThread = null;
                            }
                            String userId = statusMessage.userId;
                            String giftSource = ((LiveCallFragment) view).isSameSource(userId)
                                    ? "star_ask_for_gifts" : source;
                            EventTracker.reportSendGiftResult(chatJid, giftSource, statusMessage);
                        } else if (message instanceof MessageDraft) {
                            trackGiftResult((MessageDraft) message);
                        }
                        ((LiveCallFragment) view).replaceMessage(message);
                    }
                }
            }
        }

        @Override
        public final void onError(Throwable e) {
            updateStatus(3);
        }

        @Override
        public final void onComplete() {
            updateStatus(4);
        }
    }

    /**
     * Null info is ignored; otherwise the balance shown is re-read from AccountHelper, not taken
     * from info.
     */
    @Override
    public final void onChange(VCProto.AccountInfo info) {
        if (info != null) {
            this.view.onSeekChanged(AccountHelper.getInstance().getGemsBalance(), true);
        }
    }

    @Override
    public final void onMessageReceived(co.weldania.core.dao.Thread thread, ChatMessage msg) {
        handleChatMessage(msg);
    }

    @Override
    public final void onMessageDeleted(ChatMessage msg) {
    }

    /**
     * Only completions are acted on. Progress and failures are ignored, so a failed download
     * leaves its prop in pendingPropsByKey until release clears it.
     */
    public DownloadListener propUpdateListener = new DownloadListener() {
        @Override
        public final void onDownloadProgress(DownloadTask task, int bytesRead, int contentLength) {
        }

        @Override
        public final void onDownloadFailed(DownloadTask task, Throwable e) {
        }

        @Override
        public final void onDownloadComplete(DownloadTask task) {
            // The task is cast to DownloadItem to read its url.
            final DownloadItem result = (DownloadItem) task;
            // containsKey holds the negated lookup, so the branch runs when the finished url is a
            // pending prop. The entry stays in the map after the prop is enqueued.
            boolean containsKey = !pendingPropsByKey.containsKey(result.url);
            if (!containsKey) {
                VCProto.VPBProp prop = pendingPropsByKey.get(result.url);
                if (prop != null) {
                    enqueueProp(PropResourceCache.getLocalPath(prop), prop);
                }
            }
        }
    };

    /**
     * bonusIndex always replaces bonusIntervalSeconds, while a currentIndex of -1 keeps the
     * current interval; e.g. (-1, 60) leaves intervalSeconds at 30 and sets the bonus to 60.
     */
    public final void setIntervalSeconds(int currentIndex, int bonusIndex) {
        this.bonusIntervalSeconds = bonusIndex;
        if (currentIndex != -1) {
            this.intervalSeconds = currentIndex;
        }
    }

    /**
     * True only for pay of 4 or more; the int is widened to long for the comparison.
     */
    public final boolean isAboveThreshold(int pay) {
        return pay > 3L;
    }

    /** The logged name of a gift send state: 4 completed, 3 failed, anything else still sending. */
    public static String toResultName(int state) {
        return state == 4 ? "success" : state == 3 ? "failed" : "sending";
    }
}
