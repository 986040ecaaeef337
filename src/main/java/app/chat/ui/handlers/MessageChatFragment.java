/*
 * Runs the one-to-one chat screen with an anchor. It wires up the message list, the input footer,
 * the gift and sticker panels, the feedback prompt and the story question overlay, and it sends,
 * resends, charges and refunds each kind of message. Sends from the footer and panels go through
 * onItemClick, which switches on the item type, submits to the shared ChatMessageSender and then
 * calls chargeMessage to use up a free message or coins; onMessageStatusChanged gives that cost
 * back when a send ends in SendFailed. The inner InputStateListener holds the panel and keyboard
 * flags that list touches, the back key and keyboard height changes read and write. setupViews
 * creates that listener and the keyboard watcher and registers the screen with the message
 * observer and SessionManager; onDestroy removes those registrations.
 */
package app.chat.ui.handlers;

import app.account.SessionManager;
import app.account.AccountManager;
import app.account.MainInfoListener;
import app.activity.entry.ActivityEntry;
import app.activity.entry.EntryManager;
import app.home.webview.callback.WebPageLoader;
import app.activity.type.EntryType;
import app.analytics3.EventTracker;
import app.chat.list.ChatListAdapter;
import app.chat.message.ChatMessageHandler;
import app.chat.daily.DailyRecord;
import app.chat.footer.InputStateController;
import com.live.videochat.module.chat.header.MessageChatHeader;
import app.chat.info.model.ChatInfo;
import app.chat.message.model.BaseMessage;
import app.chat.message.model.MessageStatus;
import app.chat.message.model.MessageType;
import app.chat.message.model2.AskGiftMessage;
import app.chat.message.model2.AutoReplyInfo;
import app.chat.message.model2.CallMessage;
import app.chat.message.model2.GiftChatMessage;
import app.chat.message.model2.PictureMessage;
import app.chat.message.model2.AskForItem;
import app.chat.message.model2.StickerMessage;
import app.chat.message.model2.TranslatedMessage;
import app.chat.message.model2.VideoInviteMessage;
import app.chat.message.model2.VideoMessage;
import app.chat.message.model2.VoiceMessage;
import app.download.service.DownloadCache;
import app.util3.ChatUtils;
import app.chat.session.ChatSendConsumer;
import app.chat.message.ChatSessionManager;
import app.chat.session.ImageResendConsumer;
import app.chat.session.ImageSendConsumer;
import app.chat.message.ChatMessageSender;
import app.chat.session.VideoSendConsumer;
import app.audio.CountdownListener;
import app.audio.RecordCallback;
import chat.list.scroll.TouchEventListener;
import app.chat.scroll.Callback;
import app.audio.AudioRecorder;
import app.chat.message2.AnimatedViewRemover;
import app.chat.message2.AnimationCallback;
import app.chat.message2.FileDownloader;
import app.chat.message2.RemovalCallback;
import app.chat.callback.StepInfo;
import app.payment.paytm.PaymentStatusHolder;
import app.chat.status.StoryDialogHelper;
import app.common.chat.util.AppContext;
import app.chat.message.IgnoreErrorConsumer;
import app.databinding2.ButtonsBaseBinding2;
import app.databinding2.ChatUserBaseBinding;
import app.databinding2.TextOnlyBinding2;
import app.dialog.feedback.ComplainDialog2;
import app.live.call.callback.AppUtils;
import app.material.model.AlphaUpdateListener;
import app.material.model.MaterialItem;
import app.material.model.OnMaterialSendListener;
import app.material.model.PropItem;
import app.material.model.SimpleItem;
import app.material.model.StickerItem;
import app.material.model.SwitchItem;
import app.material.model.ToggleItem;
import app.prefs.PrefStore;
import app.chat.message.model2.ErrorHandler;
import app.rx.SimpleConsumer;
import app.util.DeviceUtils;
import app.util.KeyboardHeightWatcher;
import app.wordfilter.gift.GiftResourceManager;
import co.weldania.core.dao.DatabaseQueries;
import chat.model.SensitiveInfo;

import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.collection.ArrayMap;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.MessageDao;
import co.weldania.core.types.AnchorVideoInfo;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.model.UserProfile;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.chat.content.AbsMessageFragment;
import com.live.videochat.module.chat.footer.gift.MessageGiftsView;
import com.live.videochat.module.chat.model.UnlockMessageModel;
import com.live.videochat.module.display.DisplayPictureActivity;
import com.live.videochat.module.mine.VideoActivity;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.utility.UIHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class MessageChatFragment extends BaseChatFragment<ChatUserBaseBinding> implements KeyboardHeightWatcher.KeyboardHeightListener,
        MainInfoListener, OnMaterialSendListener, app.material.model.PropListener {

    // Conversations for which the feedback prompt is currently shown.
    public static HashSet<String> feedbackPromptKeys = new HashSet<>();
    /**
     * Not read or written by any method in this class.
     */
    public ToggleItem imageItem;
    /**
     * Replaced by a new instance on each setupViews call and handed to both the list and the
     * footer, so they share one set of panel flags; it is null until the first setup, which is why
     * callers check it.
     */
    public InputStateListener inputStateListener;
    /**
     * loadChatInfo fills it with the target's default prices. setupViews and resendMessage read
     * msgChatPrice from it without a null check, so loadChatInfo has to run before either of them.
     */
    public VCProto.UnitPrice unitPrice;
    /** The anchor's video call price (AnchorPriceCallback). */
    public int privateChatPrice;
    /** Source and coin count of the reward dialog shown when a purchase screen closes (PurchaseDismissListener). */
    public String rewardSource;
    public int rewardCount;
    /**
     * Built in setupViews over the root view, with this screen as its height listener, so keyboard
     * changes arrive in onKeyboardHeightChanged.
     */
    public KeyboardHeightWatcher keyboardHeightWatcher;
    /**
     * The story question overlay now on screen, or null. showStoryQuestion sets it;
     * dismissStoryDialog clears it, and so does the overlay's removal callback when it still
     * points at that same overlay.
     */
    public AnimationCallback storyLineDialog;
    /**
     * The endless pulse on closeImage. notifyVisibility creates it only while the field is null,
     * and stopFeedbackAnimation cancels it and sets it back to null, so no more than one pulse
     * runs at a time.
     */
    public ObjectAnimator feedbackAnimator;
    /**
     * Height added on top of the keyboard height for the frame under the footer, and used as the
     * extra bottom padding when the gift panel opens.
     */
    public int giftPanelHeight = DeviceUtils.getDimenPixelSize(60);
    public boolean viewsInitialized = false;
    /**
     * Makes requestSmsSync one-shot. queryMessageCount also writes the count result into it, so a
     * conversation that already has unread messages skips the sync request.
     */
    public boolean smsSyncDone = false;
    /**
     * The pending count query from queryMessageCount. requestSmsSync disposes it so that a late
     * result cannot set smsSyncDone back to false after the sync was started.
     */
    public Disposable messageCountDisposable = null;
    /**
     * Subscription for the daily feedback task started in setupViews; disposed in onDestroy.
     */
    public Disposable feedbackTaskDisposable = null;
    /**
     * Last value of the story message tip setting seen by this screen. onMainInfo compares it with
     * the current value and redraws the list only when the two differ.
     */
    public boolean storyMsgTipEnabled = SessionManager.isStoryMsgTipEnabled();
    /**
     * This class never assigns it after this initializer, so getPageIndex returns whatever other
     * code stores here, -1 by default.
     */
    public int pageIndex = -1;
    /**
     * The keyframes 1.0, 0.9, 1.0 give one shrink-and-return per animator cycle, which
     * notifyVisibility sets to 1000 ms.
     */
    public PropertyValuesHolder scaleXHolder = PropertyValuesHolder.ofFloat("scaleX", 1.0F, 0.9F, 1.0F);
    public PropertyValuesHolder scaleYHolder = PropertyValuesHolder.ofFloat("scaleY", 1.0F, 0.9F, 1.0F);
    /**
     * Fires on every payment status change but acts only when the holder reports ready. It then
     * shows the story dialog for the current storyId and storyStep and moves the holder to another
     * state. It is registered in onActivityCreated and removed in onDestroy.
     */
    public PaymentStatusHolder.StatusListener statusListener = status -> {
        if (PaymentStatusHolder.getInstance().isReady()) {
            StoryDialogHelper.getInstance().show(getActivity(), storyId, String.valueOf(storyStep));
            PaymentStatusHolder.getInstance().setState(257);
        }
    };

    /**
     * Static route to the adapter, used from the anonymous unlock callbacks in onMessageClick; it
     * returns the same field as adapterFor.
     */
    public static ChatListAdapter adapterFor2(MessageChatFragment fragment) {
        return fragment.messageAdapter;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Paired with removeListener in onDestroy, so the holder keeps no reference to this screen
        // after it is destroyed.
        PaymentStatusHolder.getInstance().addListener(statusListener);
    }

    /** The anchor's video call price: the call from this screen checks the coins against it. */
    @Override
    public int getCallPrice() {
        return privateChatPrice;
    }

    /**
     * Removes the auto-reply entry once it no longer applies. On the free message plan only VIP
     * status removes it; otherwise VIP or a free message balance of exactly 0 does. Example: a
     * non-VIP user who is not on the plan and has balance 0 gets removeAutoReply true, and the
     * first AutoReplyInfo in the list is removed. Later ones stay, because the loop stops at the
     * first match.
     */
    @Override
    public void onChange(VCProto.AccountInfo info) {
        boolean freeMsgPlan = SessionManager.isFreeMsgPlan();
        boolean removeAutoReply;
        if (freeMsgPlan) {
            removeAutoReply = AccountManager.getInstance().isVip();
        } else {
            int balance = AccountManager.getInstance().getFreeMsgsBalance();
            removeAutoReply = AccountManager.getInstance().isVip() || balance == 0;
        }
        if (removeAutoReply) {
            // Stays -1 when there is no adapter or no AutoReplyInfo item, so the removal below is
            // skipped.
            int index = -1;
            ChatListAdapter adapter = messageAdapter;
            if (adapter != null) {
                int count = adapter.count();
                for (int i = 0; i < count; i++) {
                    if (messageAdapter.getMessage(i) instanceof AutoReplyInfo) {
                        index = i;
                        break;
                    }
                }
            }
            if (index >= 0) {
                messageAdapter.removeMessage(index);
            }
        }
    }

    /**
     * Undoes what setupViews and onActivityCreated attached. It stops the recording animation,
     * detaches the list's touch listener, releases the shared media player, clears the recorder
     * callbacks, and unregisters from the message observer, the payment holder and SessionManager.
     * The recorder, player and observer belong to the ChatSessionManager singleton, so leaving
     * this screen in them would keep it reachable after it is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        InputStateListener listener = inputStateListener;
        if (listener != null) {
            AnimationDrawable drawable = listener.recordingDrawable;
            if (drawable != null && drawable.isRunning()) {
                listener.recordingDrawable.stop();
            }
        }
        ViewDataBinding viewBinding = binding;
        if (viewBinding != null) {
            ((ChatUserBaseBinding) viewBinding).recycleView.setTouchEventListener(null);
        }
        ChatSessionManager.getInstance().getMediaPlayer().release();
        ChatSessionManager.getInstance().getRecorder().listener = null;
        ChatSessionManager.getInstance().getRecorder().countdownListener = null;
        ChatSessionManager.getInstance().getMessageObserver().listeners.remove(this);
        PaymentStatusHolder.getInstance().removeListener(statusListener);
        SessionManager.getInstance().removeMainInfoListener(this);
        dismissStoryDialog();
        Disposable disposable = feedbackTaskDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        stopFeedbackAnimation();
    }

    /**
     * Handles the result of a gift sent to unlock an AskGiftMessage. On success it loads the
     * stored row by the gift's messageId, sets "message-reply" on it and saves it, then flips
     * unlocked on the matching list item and redraws. Success and failure are both reported with
     * the gift id and target, but the early returns inside the success path leave out that report.
     */
    @Override
    public void onSendResult(boolean success, GiftChatMessage giftChatMessage) {
        String giftId = giftChatMessage.propId;
        String result;
        if (success) {
            Message message = DaoCore.fetchEntityWithProperty(Message.class, MessageDao.Properties.Id, giftChatMessage.messageId);
            if (message != null) {
                BaseMessage chatMessage = AppContext.wrapMessage(message);
                if (chatMessage != null && chatMessage instanceof AskGiftMessage) {
                    message.setValueForKey(true, "message-reply");
                    DaoCore.updateEntity(message);
                    ChatListAdapter adapter = messageAdapter;
                    if (adapter == null) {
                        return;
                    }
                    // indexOf compares with equals, so the wrapped copy of the stored message
                    // finds the list item only through BaseMessage's equality rule; -1 means the
                    // message is not on screen.
                    int indexOf = adapter.items.indexOf(chatMessage);
                    if (indexOf == -1) {
                        return;
                    }
                    BaseMessage item = (BaseMessage) messageAdapter.getMessage(indexOf);
                    if (item instanceof AskGiftMessage) {
                        ((AskGiftMessage) item).unlocked = true;
                        ChatListAdapter currentAdapter = messageAdapter;
                        if (currentAdapter != null) {
                            currentAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
            result = "success";
        } else {
            result = "failed";
        }
        EventTracker.trackEventWithPairs("event_groupmsg_unlock_result",
                new String[][]{{"result", result}, {"gift", giftId}, {"star_jid", targetJid}});
    }

    /**
     * Raises the layout above the keyboard by keyboard height plus extra pixels. Callers pass 5dp
     * when typing starts and giftPanelHeight when the gift panel opens. It then jumps to the last
     * message and closes the footer's reply list and float animation so they don't sit over the
     * raised input.
     */
    public final void adjustContentPadding(int extra) {
        binding.recycleView.setAllowDispatcher(false);
        binding.rootLayout.setPadding(0, 0, 0, getKeyboardHeight() + extra);
        binding.frameLayout.setPadding(0, 0, 0, 0);
        binding.recycleView.scrollToPosition(messageAdapter.getLastPosition());
        binding.userFooter.setLiveingVisible(false);
        binding.userFooter.closeReplyList();
        binding.userFooter.hideFloatAnim();
    }

    // Resends a failed message according to its type index.
    @Override
    public void resendMessage(BaseMessage message) {
        // The type index picks the resend path. 12 is resent as text, 22 as voice, 42 as a
        // picture, 51 as a video, 62 as a sticker and 72 as a gift; any other index does nothing.
        // The non-gift paths build a fresh item priced at msgChatPrice, and the SendObserver gets
        // true as its first argument, unlike the first send in onItemClick.
        int index = message.type.index;
        boolean canSend = false;
        switch (index) {
            // checkPrice decides whether the resend may go out at all. chargeMessage then reads
            // textItem.free to choose between using up a free message and charging the price.
            case 12: {
                SimpleItem textItem = new SimpleItem();
                textItem.price = unitPrice.msgChatPrice;
                if (AppContext.checkPrice(textItem, getContext(), targetJid)) {
                    ChatSessionManager.getInstance().getResourceFactory()
                            .sendTextPayload(chatInfo.getThread(), (TranslatedMessage) message)
                            .subscribe(new AbsMessageFragment.SendObserver(true, textItem));
                    // The charge is made right after the send is submitted, not when it succeeds;
                    // a later SendFailed is undone in onMessageStatusChanged.
                    chargeMessage(unitPrice.msgChatPrice, textItem.free);
                }
                break;
            }
            case 22: {
                SwitchItem voiceItem = new SwitchItem();
                voiceItem.price = unitPrice.msgChatPrice;
                if (AppContext.checkPrice(voiceItem, getContext(), targetJid)) {
                    ChatSessionManager.getInstance().getResourceFactory()
                            .resendVoice(chatInfo, (VoiceMessage) message)
                            .subscribe(new AbsMessageFragment.SendObserver(true, voiceItem));
                    chargeMessage(unitPrice.msgChatPrice, voiceItem.free);
                }
                break;
            }
            case 42: {
                ToggleItem toggleItem = new ToggleItem();
                toggleItem.price = unitPrice.msgChatPrice;
                if (AppContext.checkPrice(toggleItem, getContext(), targetJid)) {
                    ChatMessageSender factory = ChatSessionManager.getInstance().getResourceFactory();
                    ChatInfo info = chatInfo;
                    PictureMessage picture = (PictureMessage) message;
                    // Turns the picture's stored local path into the two path arguments the image
                    // send takes.
                    String[] paths = ChatSessionManager.getInstance().getCacheHelper().resolveMedia(picture.localPath);
                    // The lock flag, gem price and stored entity id of the original picture are
                    // passed on, so the resent picture keeps its lock and price.
                    ChatUtils.getThread()
                            .sendMessageWithImage(paths[0], paths[1], info.getThread(), null, picture.locked, picture.gemsPrice,
                                    picture.getMessage().getEntityID())
                            .map(new ImageResendConsumer(factory))
                            .subscribe(new AbsMessageFragment.SendObserver(true, toggleItem));
                    chargeMessage(unitPrice.msgChatPrice, toggleItem.free);
                }
                break;
            }
            // Video does its own check instead of checkPrice. A VIP always sends. Otherwise a
            // blocked chat stops it, a positive free balance sends it free, and an empty balance
            // falls back to a price check. Example: a non-VIP user in an open chat with a free
            // balance of 3 gets free true, the video goes out, and chargeMessage lowers the
            // balance to 2.
            case 51: {
                AlphaUpdateListener videoItem = new AlphaUpdateListener();
                videoItem.price = unitPrice.msgChatPrice;
                Context context = getContext();
                String jid = targetJid;
                if (!AccountManager.getInstance().isVip()) {
                    if (!AppContext.checkChatBlocked(context, jid)) {
                        if (AccountManager.getInstance().getFreeMsgsBalance() <= 0) {
                            canSend = AppContext.checkPrice(videoItem.price, context, jid);
                        } else {
                            videoItem.free = true;
                            canSend = true;
                        }
                    }
                } else {
                    canSend = true;
                }
                if (canSend) {
                    ChatSessionManager.getInstance().getResourceFactory()
                            .resendVideo(chatInfo, (VideoMessage) message)
                            .subscribe(new AbsMessageFragment.SendObserver(true, videoItem));
                    chargeMessage(unitPrice.msgChatPrice, videoItem.free);
                }
                break;
            }
            case 62: {
                StickerItem.Builder builder = StickerItem.builder();
                builder.price = unitPrice.msgChatPrice;
                StickerItem stickerItem = builder.build();
                if (AppContext.checkPrice(stickerItem, getContext(), targetJid)) {
                    ChatSessionManager.getInstance().getResourceFactory()
                            .resendSticker(chatInfo, (StickerMessage) message)
                            .subscribe(new AbsMessageFragment.SendObserver(true, stickerItem));
                    chargeMessage(unitPrice.msgChatPrice, stickerItem.free);
                }
                break;
            }
            // A gift is charged its own gemsPrice, not the message price. A paid gift first
            // requires VIP and then enough coins; any other gift only needs enough coins. The
            // matching dialog is shown when a check fails.
            case 72: {
                GiftChatMessage giftMessage = (GiftChatMessage) message;
                int price = giftMessage.gemsPrice;
                boolean vipOnly = giftMessage.isPaid;
                Context context = getContext();
                if (vipOnly) {
                    if (!AccountManager.getInstance().isVip()) {
                        AppContext.showVipDialog(context);
                    } else if (!AccountManager.getInstance().hasEnoughCoins(price)) {
                        AppContext.showCoinDialog(context);
                    } else {
                        canSend = true;
                    }
                } else if (!AccountManager.getInstance().hasEnoughCoins(price)) {
                    AppContext.showCoinDialog(context);
                } else {
                    canSend = true;
                }
                if (canSend) {
                    ChatMessageSender factory = ChatSessionManager.getInstance().getResourceFactory();
                    ChatInfo info = chatInfo;
                    ChatUtils.getThread()
                            .sendMessageWithGift(giftMessage.messageId, false, giftMessage.isPaid,
                                    giftMessage.propId, giftMessage.gemsPrice, info.getThread(),
                                    giftMessage.getMessage().getEntityID(), giftMessage.description, giftMessage.translatedText, 0)
                            .map(new ChatSendConsumer(factory))
                            .subscribe(new AbsMessageFragment.SendObserver(true));
                    // The gem price goes straight to handleGemsPrice, not through chargeMessage,
                    // so the VIP exemption in chargeMessage does not apply to gift resends.
                    AppContext.handleGemsPrice(giftMessage.gemsPrice);
                    // The gift's animation is replayed only when its prop id is still in the prop
                    // list.
                    VCProto.VPBProp prop = AppUtils.findPropById(giftMessage.propId);
                    if (prop != null) {
                        showPropView(prop);
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void extractStoryInfo(List<BaseMessage> list) {
        // After the base class reads the story state from the messages, the same target, step and
        // story id are copied into the gift panel so both views hold matching story state.
        super.extractStoryInfo(list);
        ViewDataBinding viewBinding = binding;
        if (viewBinding != null) {
            ((ChatUserBaseBinding) viewBinding).giftsView.setTargetJid(targetJid);
            binding.giftsView.setStep(storyStep);
            binding.giftsView.setStoryId(storyId);
        }
    }

    /**
     * Logs the achieved-level event at most once. The stored counter is checked first and stops at
     * 1, so after the first log every later call returns early.
     */
    @Override
    public void checkAchievedLevel(BaseMessage message) {
        ChatListAdapter adapter = messageAdapter;
        if (adapter != null && message != null) {
            List<Object> list = adapter.items;
            if (list != null && list.size() > 1) {
                int indexOf = messageAdapter.items.indexOf(message);
                if (indexOf == -1) {
                    return;
                }
                int receivedFlag = 0;
                BaseMessage previous = null;
                // Walks back to the nearest message that has a direction.
                for (int i = indexOf - 1; i > 0; i--) {
                    Object item = list.get(i);
                    if (item instanceof BaseMessage) {
                        BaseMessage candidate = (BaseMessage) item;
                        // Odd ordinals 1 to 21 set the flag and even ordinals 2 to 22 match
                        // without it; both end the walk. Any other ordinal reaches continue and
                        // the walk moves on. Example: list [item0, ordinal-3 message, message]
                        // with the last one given: the walk checks index 1, sees ordinal 3, sets
                        // the flag and stops.
                        switch (candidate.type.ordinal()) {
                            case 1:
                            case 3:
                            case 5:
                            case 7:
                            case 9:
                            case 11:
                            case 13:
                            case 15:
                            case 17:
                            case 19:
                            case 21:
                                receivedFlag = 1;
                                break;
                            case 2:
                            case 4:
                            case 6:
                            case 8:
                            case 10:
                            case 12:
                            case 14:
                            case 16:
                            case 18:
                            case 20:
                            case 22:
                                break;
                            default:
                                continue;
                        }
                        previous = candidate;
                    }
                    // Items that are not BaseMessage leave previous null, so the walk goes on to
                    // the next earlier item.
                    if (previous != null) {
                        break;
                    }
                }
                if (receivedFlag == 0) {
                    return;
                }
                // Example: stored count 0 writes 1 and logs "1"; every later call finds 1 and
                // returns before logging.
                int count = PrefStore.getInstance().getInt("count_achieved_level");
                if (count >= 1) {
                    return;
                }
                int next = count + 1;
                PrefStore.getInstance().putInt("count_achieved_level", next);
                EventTracker.logAchievedLevel(String.valueOf(next));
                return;
            }
        }
    }

    /**
     * Builds the gift click callback for the chat entry. The click is reported even when the id
     * matches no prop, and the gift panel opens that prop only when it is found and the panel is
     * bound.
     */
    @Override
    public WebPageLoader createGiftClickCallback() {
        return new WebPageLoader() {
            @Override
            public void loadUrl(String propId) {
                VCProto.VPBProp prop = AppUtils.findPropById(propId);
                EventTracker.reportSuspendClick("chatroom", prop, MessageChatFragment.this.targetJid);
                if (prop != null) {
                    ViewDataBinding viewBinding = MessageChatFragment.this.binding;
                    if (viewBinding != null && ((ChatUserBaseBinding) viewBinding).giftsView != null) {
                        ((ChatUserBaseBinding) viewBinding).giftsView.onActivityGiftItemClick(prop);
                    }
                }
            }

            @Override
            public void isVisible() {}

            @Override
            public int getPriority() {
                return 1;
            }
        };
    }

    /**
     * Only type index 72, the gift index resendMessage uses, turns the prompt on. The key goes
     * into the static set, so a new screen for the same account and target shows the prompt again
     * from setupViews.
     */
    @Override
    public void onFeedbackMessage(BaseMessage message) {
        if (message != null) {
            MessageType type = message.type;
            if (type != null && type.index == 72) {
                feedbackPromptKeys.add(getFeedbackKey());
                setFeedbackVisible(true);
                EventTracker.logSingleEvent("event_message_feedback_prompt_show");
            }
        }
    }

    // Shows the story line question overlay; returns whether it was shown.
    public final boolean showStoryQuestion(BaseMessage message) {
        ViewDataBinding viewBinding = binding;
        boolean shown = false;
        if (viewBinding == null) {
            return false;
        }
        if (message == null) {
            return false;
        }
        // Any previous overlay is animated out first, even when the new message ends up not being
        // shown.
        dismissStoryDialog();
        int padding = DeviceUtils.getDimenPixelSize(10);
        FragmentActivity activity = getActivity();
        FrameLayout layout = binding.overlayLayout;
        String jid = targetJid;
        // Runs when the overlay is removed. It puts the list padding back to 10 px sides with no
        // top padding, which also drops the 64 px top padding setFeedbackVisible may have set.
        RemovalCallback removalCallback = new RemovalCallback() {
            public void onRemoved() {
                MessageChatFragment fragment = MessageChatFragment.this;
                // A later overlay may be showing by the time this one is removed; it stays set.
                if (fragment.storyLineDialog instanceof AnimatedViewRemover && ((AnimatedViewRemover) fragment.storyLineDialog).callback == this) {
                    fragment.storyLineDialog = null;
                }
                ViewDataBinding currentBinding = fragment.binding;
                if (currentBinding != null) {
                    ViewGroup group = ((ChatUserBaseBinding) currentBinding).recycleView;
                    group.setPadding(padding, 0, padding, 0);
                }
            }
        };
        // All four must hold: a live activity, a message that is a FileDownloader, lastUpdated
        // equal to 1, and a parent that is a StepInfo. Otherwise nothing is shown and false is
        // returned.
        if (UIHelper.isValidActivity(activity)
                && message instanceof FileDownloader
                && message.lastUpdated == 1L
                && message.parent instanceof StepInfo) {
            FileDownloader storyMessage = (FileDownloader) message;
            // A message whose download is still running gets no overlay yet; the method returns
            // false.
            if (!storyMessage.isRunning()) {
                List<String> answers = ((StepInfo) message.parent).getAnswers();
                // Null or empty answers also return false without inflating anything.
                if (answers != null && !answers.isEmpty()) {
                    StepInfo stepInfo = (StepInfo) message.parent;
                    ButtonsBaseBinding2 dialogBinding = (ButtonsBaseBinding2) DataBindingUtil.inflate(LayoutInflater.from(activity),
                            R.layout.dialog_story_line_question, layout, true);
                    dialogBinding.getRoot().bringToFront();
                    // The status bar inset is added to the margin already in the layout, so the
                    // first answer row starts below the status bar.
                    int insetStatusBarHeight = UIHelper.getInsetStatusBarHeight(App.instance);
                    ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) dialogBinding.layoutFirst.getLayoutParams();
                    layoutParams.topMargin += insetStatusBarHeight;
                    dialogBinding.layoutFirst.setLayoutParams(layoutParams);
                    String first;
                    String second;
                    // With one answer the second is null and its view is hidden below; with two or
                    // more answers only the first two are used.
                    if (answers.size() < 2) {
                        first = answers.get(0);
                        second = null;
                    } else {
                        first = answers.get(0);
                        second = answers.get(1);
                    }
                    dialogBinding.textFirst.setText(first);
                    dialogBinding.textSecond.setText(second);
                    if (TextUtils.isEmpty(second)) {
                        dialogBinding.textSecond.setVisibility(View.GONE);
                    }
                    // Kept in the field so dismissStoryDialog can close it and the removal
                    // callback can tell whether it is still the current overlay.
                    AnimationCallback storyDialog = new AnimatedViewRemover(dialogBinding, layout, removalCallback);
                    storyLineDialog = storyDialog;
                    // Effectively final copies for the click lambda, since first and second are
                    // assigned on more than one branch.
                    String firstAnswer = first;
                    String secondAnswer = second;
                    dialogBinding.setClickHandler(view -> AppContext.handleStoryAnswer(firstAnswer, secondAnswer, storyDialog,
                            storyMessage, jid, stepInfo, removalCallback, view));
                    // Slides the second answer row to its resting position over 400 ms.
                    dialogBinding.layoutSecond.animate().translationY(0.0F).setDuration(400L).start();
                    // Posted so the story line binding runs after the inflated overlay has been
                    // laid out.
                    dialogBinding.layoutSecond.post(() -> AppContext.bindStoryLine(removalCallback, storyDialog, dialogBinding));
                    shown = true;
                }
            }
        }
        return shown;
    }

    @Override
    public int getPageIndex() {
        return pageIndex;
    }

    @Override
    public ViewGroup getOverlayContainer() {
        ViewDataBinding viewBinding = binding;
        return viewBinding == null ? null : ((ChatUserBaseBinding) viewBinding).overlayLayout;
    }

    @Override
    public void loadChatInfo() {
        // The default price is set right away so setupViews and resends have msgChatPrice before
        // the anchor account reply arrives. That reply is handled by AnchorPriceCallback and
        // dropped if the screen is destroyed first.
        unitPrice = AppUtils.createDefaultUnitPrice(targetJid);
        AppUtils.requestAnchorAccount(targetJid, bindToDestroy(), new AnchorPriceCallback(this));
        loadMessages();
    }

    @Override
    @SuppressLint("CheckResult")
    public void requestSmsSync() {
        // The flag makes the request one-shot; setting it before the call means a second call
        // during the request does nothing.
        if (smsSyncDone) {
            return;
        }
        smsSyncDone = true;
        Disposable disposable = messageCountDisposable;
        // Cancels the pending count query so its result cannot write false back into the flag just
        // set.
        if (disposable != null) {
            disposable.dispose();
            messageCountDisposable = null;
        }
        // The reply is not used; failures go to ErrorHandler.
        ApiProvider.requestSMSSync(targetJid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {}, new ErrorHandler());
    }

    @Override
    public void hideKeyboard() {
        // With no focused view in the footer, the keyboard is left as it is.
        View focusView = binding.userFooter.getFocusView();
        if (focusView != null) {
            UIHelper.hideSystemKeyBoard(getContext(), focusView);
            focusView.clearFocus();
        }
    }

    @Override
    public void requestRewardSms() {
        // Asked only while the account has not yet received the reward SMS; the request is tied to
        // the screen's lifetime through bindToDestroy.
        if (!AccountManager.getInstance().isRewardSmsReceived()) {
            ImageBindingAdapter.requestRewardSms(ApiProvider.requestRewardSMSUser(targetJid), bindToDestroy(),
                    new Consumer<Object>() {
                @Override
                public void accept(Object response) throws Exception {
                    int status = ((VCProto.RewardSMSUserResponse) response).status;
                }
            }, new Consumer<Object>() {
                @Override
                public void accept(Object error) throws Exception {
                    ((Throwable) error).getLocalizedMessage();
                }
            });
        }
    }

    /**
     * Example: manager jid "m1" and target "a9" give "m1_a9", so the prompt state is kept per
     * account and conversation pair.
     */
    public final String getFeedbackKey() {
        return SessionManager.getInstance().getManagerJid() + "_" + targetJid;
    }

    @Override
    public ImageView getFooterImageView() {
        return binding.footerImage;
    }

    /**
     * A target with role 1 or no user info is never free. A VIP gets false, and chargeMessage does
     * not charge a VIP anyway. On the free message plan it is true; otherwise only a positive free
     * balance gives true. Example: non-VIP, not on the plan, balance 0 returns false, so the next
     * text is charged.
     */
    @Override
    public boolean isFreeChatAvailable() {
        VCProto.UserInfo info = targetUserInfo;
        boolean available = false;
        if (info != null && info.role != 1) {
            if (AccountManager.getInstance().isVip()) {
                return false;
            }
            if (SessionManager.isFreeMsgPlan()) {
                return true;
            }
            if (AccountManager.getInstance().getFreeMsgsBalance() > 0) {
                available = true;
            }
        }
        return available;
    }

    /**
     * The scale is reset to 1 so a cancelled pulse does not leave the icon shrunk. Listeners are
     * removed before cancel so none of them runs on the cancel. With no binding nothing is stopped
     * and the animator stays set.
     */
    public final void stopFeedbackAnimation() {
        ViewDataBinding viewBinding = binding;
        if (viewBinding != null) {
            ((ChatUserBaseBinding) viewBinding).closeImage.setScaleX(1.0F);
            binding.closeImage.setScaleY(1.0F);
            binding.lottieView.cancelAnimation();
            ObjectAnimator animator = feedbackAnimator;
            if (animator != null) {
                animator.removeAllListeners();
                feedbackAnimator.cancel();
                feedbackAnimator = null;
            }
        }
    }

    @Override
    public void onInputPressed() {
        // Does nothing before setupViews has created the listener.
        InputStateListener listener = inputStateListener;
        if (listener != null) {
            listener.onPressStart();
        }
    }

    @Override
    public void onInit() {
        Activity activity = getActivity();
        // Setup runs only for a live activity, since the views and dialogs below need one.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            // Must come first: it creates inputStateListener and binds the footer and panels that
            // the later steps use.
            setupViews();
            ChatInfo info = chatInfo;
            // When the story question is shown, the keyboard layout and the chat entry are
            // skipped; the message list and the count query still run.
            if (!showStoryQuestion(info != null ? info.storyMessage : null)) {
                // With no saved keyboard height, the layout is fixed after a 200 ms delay by
                // KeyboardLayoutRunnable; with a saved height the padding is applied at once.
                if (PrefStore.getInstance().getInt("message_soft_input_height") <= 0) {
                    handler.postDelayed(new KeyboardLayoutRunnable(this), 200L);
                } else {
                    adjustLayoutPadding(binding.frameLayout);
                }
                // The chat entry is shown only for targets that are neither the official account
                // nor, when customer service is on, the customer service account, and only when
                // the chat entry type is enabled.
                if (!TextUtils.equals(targetJid, officialJid) && (!SessionManager.isCustomerServiceEnabled()
                        || !TextUtils.equals(targetJid, SessionManager.getInstance().getCustomerServiceJid()))
                        && EntryManager.isEnabled(EntryType.ENTRY_TYPE_CHAT)) {
                    // The container is null only while there is no binding; the entry is then
                    // fetched but not shown.
                    if (getOverlayContainer() != null) {
                        EntryManager.INSTANCE.getEntry(EntryType.ENTRY_TYPE_CHAT)
                                .show2(getOverlayContainer(), null, createGiftClickCallback());
                    } else {
                        // The chat slot's entry is the floating chat entry (ChatEntryController).
                        ActivityEntry entry = EntryManager.INSTANCE.getEntry(EntryType.ENTRY_TYPE_CHAT);
                        if (entry != null) {
                            app.chatentry.ChatEntryController floatEntry = (app.chatentry.ChatEntryController) entry;
                        }
                    }
                }
            }
            initMessageList();
            queryMessageCount();
        }
    }

    // Checks in the background whether the conversation already has messages.
    public final void queryMessageCount() {
        // Reads the ALLCOUNT column of the unread count for this sender and the current user. A
        // missing row, a zero count or any exception gives false. Exactly one value is emitted and
        // the result is written into smsSyncDone on the main thread.
        messageCountDisposable = Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            String jid = targetJid;
            boolean hasMessages = false;
            Cursor cursor = null;
            try {
                cursor = DatabaseQueries.instance.getUnreadCountBySender(jid,
                        ChatUtils.getCurrentUser().getId().longValue());
                if (cursor != null && cursor.moveToFirst()
                        && cursor.getInt(cursor.getColumnIndex("ALLCOUNT")) > 0) {
                    hasMessages = true;
                }
            } catch (Exception e) {
                // The error is swallowed so the emitter still sends false and completes.
                e.printStackTrace();
            } finally {
                // The cursor is closed whether the query worked or threw, and a failing close is
                // ignored.
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception e) {}
                }
            }
            emitter.onNext(hasMessages);
            emitter.onComplete();
        }).compose(bindToDestroy()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(hasMessages -> smsSyncDone = hasMessages, new ErrorHandler());
    }

    @Override
    public void onRefresh() {
        // Runs the whole view setup again and recounts unread messages; the input listener is
        // replaced by a new one.
        setupViews();
        queryMessageCount();
    }

    @Override
    public boolean onBackPressed() {
        // With a panel open, the back press closes the panels the same way a touch on the list
        // does and returns false; with none open it returns true.
        InputStateListener listener = inputStateListener;
        if (listener != null && listener.panelOpen) {
            listener.onTouchEvent((MotionEvent) null);
            return false;
        }
        return true;
    }

    public final void dismissStoryDialog() {
        // The cast relies on showStoryQuestion storing only AnimatedViewRemover instances here.
        // Clearing the field means the removal callback later finds no match and leaves it alone.
        AnimationCallback dialog = storyLineDialog;
        if (dialog != null) {
            ((AnimatedViewRemover) dialog).animateOut();
            storyLineDialog = null;
        }
    }

    @Override
    public void adjustStatusBar() {
        // The status bar height is added to tipContainer's existing top margin rather than
        // replacing it, so the warning banner sits below the status bar.
        UIHelper.fixStatusBar(binding.chatHeader);
        int statusBarHeight = UIHelper.getStatusBarHeight(App.instance);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.tipContainer.getLayoutParams();
        layoutParams.topMargin += statusBarHeight;
        binding.tipContainer.setLayoutParams(layoutParams);
    }

    public final void setupViews() {
        // Registered here and removed in onDestroy; onMainInfo is the callback it receives.
        SessionManager.getInstance().addMainInfoListener(this);
        adjustLayoutPadding(binding.recycleView);
        // A new listener replaces any earlier one, and the footer gets the same instance, so list
        // touches and the footer share one set of panel flags.
        binding.recycleView.setTouchEventListener(inputStateListener = new InputStateListener());
        // Also stored in the base class field statusBarHeight, which the status text padding uses
        // just below.
        int height = statusBarHeight = UIHelper.getStatusBarHeight(getContext());
        ViewGroup group = binding.rootLayout;
        boolean showFeedbackTask = false;
        group.setPadding(0, height, 0, 0);
        binding.userStatusBinding.textFirst.setPadding(0, statusBarHeight, 0, 0);
        // Created per setup. Its height callbacks go to onKeyboardHeightChanged, which reads
        // inputStateListener and so depends on the assignment above.
        keyboardHeightWatcher = new KeyboardHeightWatcher(binding.getRoot());
        keyboardHeightWatcher.heightListener = this;
        binding.userFooter.bindUserUi();
        binding.userFooter.setAnchorInfo(unitPrice);
        binding.userFooter.setInputStateController(inputStateListener);
        binding.userFooter.setTargetJid(targetJid);
        ViewDataBinding viewBinding = binding;
        footerView = ((ChatUserBaseBinding) viewBinding).userFooter;
        ((ChatUserBaseBinding) viewBinding).stickerView.setOnStickerClickListener(this);
        binding.stickerView.setTargetJid(targetJid);
        // The sticker panel takes the current message price, so unitPrice must already be set
        // here.
        binding.stickerView.setEmojisPrice(unitPrice.msgChatPrice);
        binding.giftsView.setFragmentManager(getChildFragmentManager());
        binding.giftsView.setICoinEnoughSendGiftListener(this);
        binding.giftsView.setTargetJid(targetJid);
        // A tap on the header content area starts a video call with the screen's source type.
        binding.contentLayout.setOnClickListener(view -> startVideoCall(sourceType));
        binding.backText.setOnClickListener(view -> binding.userFooter.onReplyListClick());
        // Adds this screen to the shared observer so onNewMessage is called; onDestroy removes it.
        ChatSessionManager.getInstance().getMessageObserver().listeners.add(this);
        // The official account shows a fixed localized name and no online status polling.
        if (TextUtils.equals(targetJid, officialJid)) {
            binding.chatHeader.setTargetName(getString(R.string.official));
        } else {
            UserProfile profile = chatInfo.profile;
            if (profile != null) {
                binding.chatHeader.setTargetName(profile.getName());
                binding.chatHeader.setTargetJid(targetJid);
            }
            if (!TextUtils.isEmpty(targetJid) && binding != null) {
                // Polls the target's online status every five seconds.
                Observable interval = Observable.interval(0L, 5L, TimeUnit.SECONDS).compose(bindToDestroy());
                Observable statusUpdates = interval
                        .flatMap((Function<Long, ObservableSource>) tick -> {
                    MessageChatHeader header = binding.chatHeader;
                    LifecycleTransformer transformer = bindToDestroy();
                    Observable onlineStatus = Observable.create((ObservableOnSubscribe<Object>) emitter -> {
                        AppContext.applyOwner(header, emitter);
                    }).flatMap((Function) (Function<String, ObservableSource>) AppUtils::requestOnlineStatus)
                            .doOnNext(response -> AppUtils.convertToOnlineStatus(header, (VCProto.GetMultiOnlineStatusResponse) response));
                    return onlineStatus.compose(transformer)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .onErrorResumeNext(Observable.empty());
                });
                // A failed poll is skipped, so the stream goes on with the next tick. The empty
                // error consumer keeps any other error from crashing.
                statusUpdates.subscribe(result -> {}, error -> {});
            }
        }
        adjustLayoutPadding(binding.chatHeader);
        // Restores the prompt for a conversation already marked by onFeedbackMessage.
        setFeedbackVisible(feedbackPromptKeys.contains(getFeedbackKey()));
        binding.userStatusBinding.textSecond.setOnClickListener(view -> {
            EventTracker.logSingleEvent("event_message_feedback_click");
            Bundle bundle = new Bundle();
            bundle.putString("target_jid", targetJid);
            ComplainDialog2 complainDialog = new ComplainDialog2();
            complainDialog.setArguments(bundle);
            // The prompt is hidden and its key dropped only when the dialog reports a filed
            // complaint; closing it without one keeps the prompt.
            complainDialog.resultCallback = complained -> {
                if (complained) {
                    setFeedbackVisible(false);
                    feedbackPromptKeys.remove(getFeedbackKey());
                }
            };
            complainDialog.show(getFragmentManager(), "MessageComplainDialog");
        });
        FeedbackTaskHandler taskHandler = new FeedbackTaskHandler(this);
        IgnoreErrorConsumer errorHandler = IgnoreErrorConsumer.instance;
        // The daily feedback task is considered only with valid main info and a stored daily
        // record; otherwise false is passed on.
        if (AppContext.isMainInfoValid(SessionManager.getInstance().mainInfo)) {
            DailyRecord record = AppContext.getDailyRecord();
            if (record != null) {
                long lastTime = record.lastTime;
                // Shown at most once per day.
                if (lastTime == -1L || Math.abs(TimeUnit.MILLISECONDS.toDays(lastTime)
                        - TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis())) > 0L) {
                    showFeedbackTask = true;
                }
            }
        }
        // The flag is passed on even when false, and buildFeedbackTask decides what to emit for
        // it. Results reach FeedbackTaskHandler on the main thread and errors are dropped.
        Observable showTask = Observable.just(Boolean.valueOf(showFeedbackTask));
        Observable tasks = showTask
                .flatMap((Function<Boolean, ObservableSource>) AppContext::buildFeedbackTask);
        feedbackTaskDisposable = tasks.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(taskHandler, errorHandler);
        // Run last so the reply list matches the main info at the end of setup.
        updateReplyListVisibility();
    }

    /** Height of the panel frame under the footer: the keyboard height plus the gift panel. */
    public final int getPanelHeight() {
        // Example: keyboard height 700 px and giftPanelHeight 180 px give 880 px.
        return getKeyboardHeight() + giftPanelHeight;
    }

    /** The footer's text (already checked non-blank) is sent at the message price. */
    public void sendTextMessage(app.gift.model.TextItem item) {
        // Whether the text is free is decided now from isFreeChatAvailable, and chargeMessage
        // later uses that same flag. Example: with a free balance of 2 the item goes out free and
        // the balance drops to 1.
        SimpleItem textItem = new SimpleItem();
        textItem.text = item.text;
        textItem.price = item.position;
        textItem.free = isFreeChatAvailable();
        onItemClick(textItem);
    }

    public void focusInput() {
        binding.userFooter.requestViewFocus();
        // The layout is raised by the keyboard height plus 5dp before the keyboard opens, the same
        // padding onKeyboardHeightChanged applies.
        adjustContentPadding(DeviceUtils.getDimenPixelSize(5));
        UIHelper.showSystemKeyBoard(getContext(), binding.userFooter.getFocusView());
    }

    public final void updateReplyListVisibility() {
        // The reply list card shows only with valid main info; hiding it also closes an open reply
        // list so it cannot stay open out of sight.
        if (AppContext.isMainInfoValid(SessionManager.getInstance().mainInfo)) {
            binding.cardView.setVisibility(View.VISIBLE);
        } else {
            binding.cardView.setVisibility(View.GONE);
            binding.userFooter.closeReplyList();
        }
    }

    public final void setFeedbackVisible(boolean visible) {
        // Returns when the fragment is detached, since the pixel sizes below need a context.
        if (getContext() == null) {
            return;
        }
        int padding = DeviceUtils.getDimenPixelSize(10);
        // While the prompt shows, the list gets 64 px of top padding; otherwise none. The sides
        // stay 10 px either way.
        if (visible) {
            binding.userStatusBinding.textFirst.setVisibility(View.VISIBLE);
            binding.recycleView.setPadding(padding, DeviceUtils.getDimenPixelSize(64), padding, 0);
        } else {
            binding.userStatusBinding.textFirst.setVisibility(View.GONE);
            binding.recycleView.setPadding(padding, 0, padding, 0);
        }
    }

    @Override
    public void notifyVisibility(boolean visible) {
        super.notifyVisibility(visible);
        // On becoming visible the icon scale is reset, the pulse is created and started only if
        // none exists, and the Lottie view plays. Hiding stops both.
        if (visible) {
            ViewDataBinding viewBinding = binding;
            if (viewBinding != null) {
                ((ChatUserBaseBinding) viewBinding).closeImage.setScaleX(1.0F);
                binding.closeImage.setScaleY(1.0F);
                if (feedbackAnimator == null) {
                    (feedbackAnimator = ObjectAnimator.ofPropertyValuesHolder(binding.closeImage, scaleXHolder, scaleYHolder))
                            .setRepeatCount(ValueAnimator.INFINITE);
                    feedbackAnimator.setRepeatMode(ValueAnimator.RESTART);
                    feedbackAnimator.setDuration(1000L);
                    feedbackAnimator.start();
                }
                binding.lottieView.playAnimation();
            }
        } else {
            stopFeedbackAnimation();
        }
    }

    public static void postDelayedScroll(MessageChatFragment fragment) {
        // The 200 ms delay lets layout changes from panels or the keyboard settle before scrolling
        // to the bottom.
        fragment.handler.postDelayed(new ScrollToBottomRunnable(fragment), 200L);
    }

    // Gives back the cost of a message that failed to send.
    @Override
    public void onMessageStatusChanged(BaseMessage message, boolean free) {
        // Undoes chargeMessage for failed sends only. A gift refunds its gemsPrice, even for a
        // VIP. A non-VIP's free send adds one back to the free balance and lowers the use counter;
        // a paid send refunds a fixed 1. Example: a failed free text with balance 2 and use count
        // 5 leaves balance 3 and count 4.
        if (message.status == MessageStatus.SendFailed) {
            if (message instanceof GiftChatMessage) {
                GiftChatMessage giftMessage = (GiftChatMessage) message;
                AccountManager.getInstance().refundCoins((long) giftMessage.gemsPrice);
            } else if (!AccountManager.getInstance().isVip()) {
                if (free) {
                    VCProto.AccountInfo info = AccountManager.getInstance().getAccountInfo();
                    if (info != null) {
                        VCProto.UserAccount userAccount = info.userAccount;
                        if (userAccount != null) {
                            userAccount.freeMsgsBalance++;
                            SessionManager.getInstance().updateAccountInfo(info);
                        }
                    }
                    PrefStore.getInstance()
                            .putInt("free_message_use_count",
                            PrefStore.getInstance().getInt("free_message_use_count") - 1);
                } else {
                    AccountManager.getInstance().refundCoins((long) 1);
                }
            }
        }
    }

    /**
     * Same adapter as adapterFor2; used from the picture unlock callback in onMessageClick.
     */
    public static ChatListAdapter adapterFor(MessageChatFragment fragment) {
        return fragment.messageAdapter;
    }

    @Override
    public void onMainInfo(VCProto.MainInfoResponse response) {
        // Updates the reply list card on every main info update, and redraws the list only when
        // the story message tip setting has changed.
        updateReplyListVisibility();
        if (binding != null && messageAdapter != null && SessionManager.isStoryMsgTipEnabled() != storyMsgTipEnabled) {
            storyMsgTipEnabled = SessionManager.isStoryMsgTipEnabled();
            messageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onKeyboardHeightChanged(boolean shown, int height) {
        // The height is saved only when the keyboard opens; a closing report of 0 would otherwise
        // overwrite it.
        if (shown) {
            UIHelper.saveKeyboardHeight(height);
        }
        if (height > 0) {
            adjustLayoutPadding(binding.frameLayout);
        }
        InputStateListener listener = inputStateListener;
        if (listener != null) {
            // An open keyboard counts as an open panel; it raises the layout and hides the gift
            // and sticker panels so only one input area shows.
            if (shown) {
                if (!listener.panelOpen) {
                    listener.panelOpen = true;
                }
                adjustContentPadding(DeviceUtils.getDimenPixelSize(5));
                listener.hideGiftsView();
                listener.hideStickerView();
            } else if (!(binding.giftsView.getVisibility() == View.VISIBLE
                    || binding.stickerView.getVisibility() == View.VISIBLE
                    || binding.userFooter.isVisibleVoice())) {
                // On close, the panel is marked closed and the list scrolls down only when no
                // gift, sticker or voice panel is visible. Switching from keyboard to the gift
                // panel therefore keeps panelOpen true.
                postDelayedScroll(this);
                listener.panelOpen = false;
            }
            // Stored last so onTouchEvent and onPressStart know whether hideKeyboard is needed.
            listener.keyboardShown = shown;
        }
    }

    @Override
    public void onNewMessage(co.weldania.core.dao.Thread thread, BaseMessage message) {
        // Messages for other threads are ignored.
        if (isCurrentThread(thread)) {
            super.onNewMessage(thread, message);
            if (message instanceof VideoInviteMessage) {
                String starJid = targetJid;
                String ownJid = myJid;
                Map<String, String> params = EventTracker.createEventMap();
                ArrayMap<String, String> paramMap = (ArrayMap<String, String>) params;
                paramMap.put("star_jid", starJid);
                paramMap.put("targetJid", ownJid);
                EventTracker.sendEvent("event_user_receive_video_invite_show", params);
            }
            // An incoming story message may open the question overlay at once.
            showStoryQuestion(message);
            if (message instanceof TranslatedMessage) {
                TranslatedMessage textMessage = (TranslatedMessage) message;
                SensitiveInfo sensitiveInfo = textMessage.sensitiveInfo;
                // The tip is chosen by flag. Porn shows the porn tip, otherwise offline shows the
                // offline tip. A message flagged only by hasFlag(1) returns without a tip.
                if (sensitiveInfo != null && (sensitiveInfo.hasFlag(1) || sensitiveInfo.isOffline() || sensitiveInfo.isPorn())) {
                    String tip;
                    if (textMessage.sensitiveInfo.isPorn()) {
                        tip = App.instance.getResources().getString(R.string.porn_sen_receiver_tip);
                    } else {
                        if (!textMessage.sensitiveInfo.isOffline()) {
                            return;
                        }
                        tip = App.instance.getResources().getString(R.string.offline_sen_tip);
                    }
                    if (binding != null && UIHelper.isActivityAlive(getActivity())) {
                        BannerSlideAnimator tipHelper = new BannerSlideAnimator();
                        ViewGroup group = binding.tipContainer;
                        Activity activityFromView = UIHelper.getActivityFromView(group);
                        if (UIHelper.isActivityAlive(activityFromView)) {
                            group.setVisibility(View.VISIBLE);
                            // The container is meant to hold at most one tip view; more than one
                            // is cleared and a new one is inflated.
                            if (group.getChildCount() > 1) {
                                group.removeAllViews();
                            }
                            TextOnlyBinding2 tipBinding;
                            if (group.getChildCount() == 1) {
                                try {
                                    // An existing child is rebound and reused; if binding fails it
                                    // is removed and a new one is inflated.
                                    tipBinding = (TextOnlyBinding2) DataBindingUtil.bind(group.getChildAt(0));
                                } catch (Exception e) {
                                    group.removeAllViews();
                                    tipBinding = null;
                                }
                            } else {
                                tipBinding = null;
                            }
                            if (tipBinding == null) {
                                tipBinding = (TextOnlyBinding2) DataBindingUtil.inflate(LayoutInflater.from(group.getContext()),
                                        R.layout.warning_tip, group, true);
                                // The detach listener is added only when a tip view is inflated,
                                // so a reused view keeps the one it already had.
                                tipBinding.getRoot().addOnAttachStateChangeListener(new HideOnDetachListener(tipHelper, tipBinding, group));
                            }
                            // Stops any slide still running on the reused view and clears its
                            // listeners, so the new tip starts from a clean state.
                            tipBinding.getRoot().animate().setUpdateListener(null);
                            tipBinding.getRoot().animate().setListener(null);
                            tipBinding.getRoot().animate().cancel();
                            // The tag holds the last hide runnable; removing it cancels the old 5
                            // s timer so each new tip gets a full 5 s.
                            if (tipBinding.getRoot().getTag() instanceof Runnable) {
                                View view = tipBinding.getRoot();
                                view.removeCallbacks((Runnable) view.getTag());
                            }
                            tipBinding.tipText.setText(tip);
                            TextOnlyBinding2 shownBinding = tipBinding;
                            Runnable hideRunnable = () -> tipHelper.hideBanner(activityFromView, shownBinding, group);
                            tipBinding.getRoot().setTag(hideRunnable);
                            tipBinding.getRoot().animate().translationY(0.0F).setDuration(200L).start();
                            // Slides in over 200 ms and hides 5000 ms later through
                            // BannerSlideAnimator, unless a newer tip replaces the timer first.
                            tipBinding.getRoot().postDelayed(hideRunnable, 5000L);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onMessageClick(BaseMessage message, View itemView) {
        // Dispatches by message class. Picture, call, gift, video invite and video are checked in
        // that order, and everything else falls to the AskForItem and AskGiftMessage handling.
        boolean isPicture = message instanceof PictureMessage;
        int sentPicture = 1;
        if (isPicture) {
            PictureMessage picture = (PictureMessage) message;
            // Sent pictures use the sender-side image view as the shared element; received ones
            // use the receiver-side view.
            View pictureView = picture.type == MessageType.SentPicture
                    ? itemView.findViewById(R.id.sned_pic) : itemView.findViewById(R.id.receiver_picture);
            if (picture.getMessage().isNeedPay()) {
                // A paid picture opens the unlock dialog. After unlock the local lock is cleared,
                // the picture opens, and the row redraws when the unlock stream emits.
                showUnlockDialog(new UnlockMessageModel(picture.gemsPrice, picture.mediaId, targetJid, picture.thumbUrl, "private_img", picture.senderJid), new Runnable() {
                    @Override
                    public void run() {
                        ((PictureMessage) message).locked = false;
                        MessageChatFragment.this.openPicture(pictureView, picture);
                        AppContext.subscribeWithLifecycle(picture, MessageChatFragment.this.bindToDestroy(), new SimpleConsumer() {
                            @Override
                            public void accept(Object result) throws Exception {
                                Boolean unlocked = (Boolean) result;
                                // The row position comes from the ViewHolder stored in the item
                                // view's tag. The emitted Boolean is not checked; any emission
                                // redraws that row.
                                int position = ((RecyclerView.ViewHolder) itemView.getTag()).getAdapterPosition();
                                MessageChatFragment.adapterFor(MessageChatFragment.this).notifyItemChanged(position);
                            }
                        }, new ErrorHandler());
                    }
                });
            } else {
                openPicture(pictureView, picture);
            }
        } else if (message instanceof CallMessage) {
            startVideoCall(sourceType);
        } else if (message instanceof GiftChatMessage) {
            playProp(AppUtils.findPropById(((GiftChatMessage) message).propId));
        } else if (message instanceof VideoInviteMessage) {
            String starJid = targetJid;
            String ownJid = myJid;
            Map<String, String> params = EventTracker.createEventMap();
            ArrayMap<String, String> paramMap = (ArrayMap<String, String>) params;
            paramMap.put("star_jid", starJid);
            paramMap.put("targetJid", ownJid);
            EventTracker.sendEvent("event_user_receive_video_invite_click_videochat", params);
            // A video invite click is logged and starts a call with the invite source instead of
            // the screen's source type.
            startVideoCall("invite_video_chat");
        } else if (message instanceof VideoMessage) {
            VideoMessage video = (VideoMessage) message;
            // Same unlock flow as pictures, but opening VideoActivity; an unlocked video opens
            // directly.
            if (video.locked) {
                showUnlockDialog(new UnlockMessageModel(video.gemsPrice, video.mediaId, targetJid, video.thumbUrl, "private_video", video.senderJid), new Runnable() {
                    @Override
                    public void run() {
                        VideoMessage unlockedVideo = video;
                        unlockedVideo.locked = false;
                        AnchorVideoInfo videoInfo = AppContext.toAnchorVideoInfo(unlockedVideo);
                        Context context = MessageChatFragment.this.getContext();
                        MessageChatFragment fragment = MessageChatFragment.this;
                        VideoActivity.start(context, videoInfo, fragment.targetJid, fragment.getRoot());
                        AppContext.subscribeWithLifecycle(video, MessageChatFragment.this.bindToDestroy(), new SimpleConsumer() {
                            @Override
                            public void accept(Object result) throws Exception {
                                Boolean unlocked = (Boolean) result;
                                int position = ((RecyclerView.ViewHolder) itemView.getTag()).getAdapterPosition();
                                MessageChatFragment.adapterFor2(MessageChatFragment.this).notifyItemChanged(position);
                            }
                        }, new ErrorHandler());
                    }
                });
            } else {
                AnchorVideoInfo videoInfo = AppContext.toAnchorVideoInfo(video);
                VideoActivity.start(getContext(), videoInfo, targetJid, getRoot());
            }
        } else {
            boolean isReplyState = message instanceof AskForItem;
            long messageId = -1L;
            if (isReplyState) {
                AskForItem replyState = (AskForItem) message;
                // A request already answered does nothing, so one click can't send a second gift.
                if (replyState.isDemand) {
                    return;
                }
                EventTracker.logSendGiftMessage(replyState, targetJid, "chatroom");
                MessageGiftsView giftsView = binding.giftsView;
                VCProto.VPBProp prop = null;
                // Looks up the requested gift among all props by id; with no match the prop stays
                // null and is still passed to the send call.
                for (VCProto.VPBProp candidate : (ArrayList<VCProto.VPBProp>) (ArrayList) AppUtils.getAllProps()) {
                    if (TextUtils.equals(replyState.giftId, candidate.id)) {
                        prop = candidate;
                        break;
                    }
                }
                // Only when the panel reports the gift was sent is the request marked answered,
                // persisted as "message-reply" and redrawn.
                if (giftsView.sendGiftByClickAskForAnchor(prop, -1L)) {
                    replyState.isDemand = true;
                    Message dbMessage = message.getMessage();
                    dbMessage.setValueForKey(true, "message-reply");
                    DaoCore.updateEntity(dbMessage);
                    ChatListAdapter adapter = messageAdapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                        return;
                    }
                }
                return;
            }
            if (message instanceof AskGiftMessage) {
                EventTracker.logSingleEvent("event_groupmsg_view");
                AskGiftMessage askGift = (AskGiftMessage) message;
                if (askGift.type != MessageType.SendPicAskforGift) {
                    sentPicture = 0;
                }
                Message dbMessage = message.getMessage();
                if (dbMessage != null) {
                    messageId = dbMessage.getId();
                }
                // Requests of type SendPicAskforGift use the sent-picture view; all other
                // AskGiftMessage types use the received-picture view.
                View pictureView = sentPicture != 0 ? itemView.findViewById(R.id.sned_pic) : itemView.findViewById(R.id.receiver_picture);
                if (!askGift.unlocked) {
                    String giftId = askGift.giftId;
                    // The stored row id, or -1 when the message has no row, goes with the gift
                    // send so the unlock can be matched to this message.
                    long entityId = messageId;
                    Runnable unlockAction = new Runnable() {
                        @Override
                        public void run() {
                            ViewDataBinding viewBinding = MessageChatFragment.this.binding;
                            if (viewBinding != null && ((ChatUserBaseBinding) viewBinding).giftsView != null) {
                                EventTracker.logSingleEvent("event_groupmsg_unlock_click");
                                // A failed send is logged as the no-coins case.
                                if (!MessageChatFragment.this.binding.giftsView
                                        .sendGiftByClickAskForAnchor(AppUtils.findPropById(askGift.giftId), entityId)) {
                                    EventTracker.logSingleEvent("event_groupmsg_unlock_nocoins");
                                }
                            }
                        }
                    };
                    GiftUnlockDialog unlockGiftDialog = new GiftUnlockDialog();
                    unlockGiftDialog.onUnlock = unlockAction;
                    unlockGiftDialog.giftId = giftId;
                    unlockGiftDialog.show(getFragmentManager(), "UnlockGiftPicDialog");
                    EventTracker.logSingleEvent("event_groupmsg_unlock_show");
                } else {
                    // Once unlocked, the picture opens directly without the dialog.
                    DisplayPictureActivity.start(getContext(), pictureView, "message_picture", askGift.picUrl);
                }
            }
        }
    }

    public final void openPicture(View view, PictureMessage picture) {
        // The full picture URL is used only with a context and storage write permission; otherwise
        // the thumbnail opens.
        boolean canSave = getContext() != null
                && ImageBindingAdapter.hasPermission(getContext(), "android.permission.WRITE_EXTERNAL_STORAGE");
        DisplayPictureActivity.start(getContext(), view, "message_picture", canSave ? picture.picUrl : picture.thumbUrl);
    }

    public final void showUnlockDialog(UnlockMessageModel model, Runnable onUnlocked) {
        String jid = targetJid;
        UnlockMessageDialog unlockDialog = new UnlockMessageDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("unlock_message_model", model);
        bundle.putString("targetJid", jid);
        unlockDialog.setArguments(bundle);
        // The dialog's listener wraps the action to run once unlocking succeeds.
        unlockDialog.listener = new UnlockResultListener(onUnlocked);
        unlockDialog.show(getFragmentManager(), "UnlockMessageFragment");
    }

    // Takes a free message from the balance or charges the given price.
    public final void chargeMessage(int price, boolean free) {
        // A VIP is never charged. A free send lowers the free balance by one, pushes the account
        // info back through SessionManager and raises the use counter; a paid send passes the
        // price to handleGemsPrice. onMessageStatusChanged reverses each branch for a failed send.
        // Example: balance 1 and use count 4 become 0 and 5.
        if (AccountManager.getInstance().isVip()) {
            return;
        }
        if (free) {
            VCProto.AccountInfo info = AccountManager.getInstance().getAccountInfo();
            if (info != null) {
                VCProto.UserAccount userAccount = info.userAccount;
                if (userAccount != null) {
                    userAccount.freeMsgsBalance--;
                    SessionManager.getInstance().updateAccountInfo(info);
                }
            }
            PrefStore.getInstance()
                    .putInt("free_message_use_count",
                    PrefStore.getInstance().getInt("free_message_use_count") + 1);
        } else {
            AppContext.handleGemsPrice(price);
        }
    }

    @Override
    public void onItemClick(MaterialItem item) {
        // The item type picks the send path. 0 sends text, 1 voice, 2 a sticker, 3 a gift, 4 an
        // image and 6 a video; any other type is ignored. Every path except gifts ends in
        // chargeMessage with the item's price and free flag.
        int type = item.getType();
        switch (type) {
            case 0: {
                SimpleItem textItem = (SimpleItem) item;
                ChatSessionManager.getInstance().getResourceFactory().sendText(chatInfo.getThread(), textItem.text)
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new AbsMessageFragment.SendObserver(textItem));
                chargeMessage(textItem.price, textItem.free);
                break;
            }
            case 1: {
                SwitchItem voiceItem = (SwitchItem) item;
                ChatSessionManager.getInstance().getResourceFactory().sendVoice(chatInfo, voiceItem.path, voiceItem.code)
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new AbsMessageFragment.SendObserver(voiceItem));
                chargeMessage(voiceItem.price, voiceItem.free);
                break;
            }
            case 2: {
                // the sticker panel's MaterialItem (EmojisView puts the price in level) or a resend's StickerItem
                MaterialItem stickerItem = item;
                ChatMessageSender factory = ChatSessionManager.getInstance().getResourceFactory();
                ChatInfo info = chatInfo;
                VCProto.Material material = stickerItem.material;
                factory.sendSticker(info, material.name, material.id, material.thumbUrl, 0)
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new AbsMessageFragment.SendObserver(stickerItem));
                // The sticker price is read from level, not price, since the sticker panel stores
                // it there.
                chargeMessage(stickerItem.level, stickerItem.free);
                break;
            }
            case 3: {
                PropItem propItem = (PropItem) item;
                // With a source the observer is built with it, so the send result carries where
                // the gift came from; otherwise the plain observer is used.
                if (TextUtils.isEmpty(propItem.source)) {
                    ChatSessionManager.getInstance().getResourceFactory()
                            .sendGift(chatInfo, propItem.prop, propItem.free, propItem.price, "message", null)
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new AbsMessageFragment.SendObserver());
                } else {
                    ChatSessionManager.getInstance().getResourceFactory()
                            .sendGift(chatInfo, propItem.prop, propItem.free, propItem.price, "message", null)
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new AbsMessageFragment.SendObserver(propItem.source));
                }
                // Gifts are charged their gem price directly, so a VIP pays for gifts too.
                AppContext.handleGemsPrice(propItem.prop.gemsPrice);
                // The animation plays only when the gift's resource is preset or already valid;
                // otherwise the resource is downloaded and nothing plays this time.
                if (!GiftResourceManager.isPreset(propItem.prop)
                        && !GiftResourceManager.isValid(propItem.prop)) {
                    if (!GiftResourceManager.isValid(propItem.prop)) {
                        DownloadCache.getInstance()
                                .download(GiftResourceManager.getPropPath(propItem.prop));
                    }
                } else {
                    showPropView(propItem.prop);
                }
                break;
            }
            case 4: {
                ToggleItem toggleItem = (ToggleItem) item;
                ChatMessageSender factory = ChatSessionManager.getInstance().getResourceFactory();
                ChatInfo info = chatInfo;
                String[] paths = ChatSessionManager.getInstance().getCacheHelper().resolveMedia(null);
                // Image and video sends build their message on an io thread and deliver the result
                // on the main thread; the charge is made as soon as the send is set up.
                ChatUtils.getThread()
                        .sendMessageWithImage(paths[0], paths[1], info.getThread(), null, false, 0, null)
                        .map(new ImageSendConsumer(factory))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new AbsMessageFragment.SendObserver(toggleItem));
                chargeMessage(toggleItem.price, toggleItem.free);
                break;
            }
            case 6: {
                AlphaUpdateListener videoItem = (AlphaUpdateListener) item;
                ChatMessageSender factory = ChatSessionManager.getInstance().getResourceFactory();
                ChatInfo info = chatInfo;
                ChatUtils.getThread()
                        .sendMessageWithVideo(null, null, info.getThread(), null, false, 0, null)
                        .map(new VideoSendConsumer(factory))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new AbsMessageFragment.SendObserver(videoItem));
                chargeMessage(videoItem.price, videoItem.free);
                break;
            }
            default:
                break;
        }
    }

    /** The gift panel's prop listener (MessageGiftsView sends through it, or opens the coin store);
     * nothing calls its reset, the chat keeps no gift selection of its own. */
    @Override
    public void onReset() {
    }

    /** The message list of the screen (BaseChatFragment.initMessageList puts the adapter on it). */
    @Override
    public RecyclerView getMessageListView() {
        // Null while there is no binding, so callers must check it.
        return binding == null ? null : binding.recycleView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message_content;
    }

    /** The story answer's link back to the open chat screen (ChatAnswerCreator shows the answer there). */
    public static class ActionListener implements app.chat.answer.ActionCallback {
        public final AbsMessageFragment fragment;

        public ActionListener(AbsMessageFragment fragment) {
            this.fragment = fragment;
        }
    }

    /** The unlock dialog's listener: runs the screen's action once the message is unlocked. */
    public static class UnlockResultListener implements UnlockMessageDialog.UnlockListener {
        public final Runnable onUnlocked;

        public UnlockResultListener(Runnable onUnlocked) {
            this.onUnlocked = onUnlocked;
        }
    }

    // Tracks the input panels, voice recording and the keyboard state.
    public class InputStateListener implements TouchEventListener, Callback, InputStateController, CountdownListener, RecordCallback {
        /** The screen this controller drives (the footer reaches the screen through it). */
        public final MessageChatFragment fragment = MessageChatFragment.this;
        /**
         * The voice item onFinish sends when the recording countdown ends.
         */
        public SwitchItem voiceItem;
        /**
         * True while the keyboard, gift or sticker panel is raising the input area. Touches, the
         * back key and a keyboard close with no panel showing reset it.
         */
        public boolean panelOpen = false;
        public boolean keyboardShown = false;
        /**
         * Taken from the fragment's context when the listener is built in setupViews, so that
         * context must exist then.
         */
        public AnimationDrawable recordingDrawable = AppContext.getDrawable(MessageChatFragment.this.getContext());

        /** The list was touched outside the footer (MessageChatRecycleView): same as a touch. */
        @Override
        public void onEvent() {
            // Treated as a plain touch; onTouchEvent ignores the event, so null is fine.
            onTouchEvent(null);
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            // With a panel open, a touch closes the gift and sticker panels and the keyboard,
            // scrolls down after the delay, and tells the payment holder the chat view page is
            // showing.
            if (panelOpen) {
                hideGiftsView();
                hideStickerView();
                if (keyboardShown) {
                    MessageChatFragment.this.hideKeyboard();
                }
                MessageChatFragment.postDelayedScroll(MessageChatFragment.this);
                panelOpen = false;
                PaymentStatusHolder.getInstance().notifyPage("MessageChatView");
            }
            ViewDataBinding viewBinding = MessageChatFragment.this.binding;
            // The reply list closes on every touch, panel or not.
            if (viewBinding != null) {
                ((ChatUserBaseBinding) viewBinding).userFooter.closeReplyList();
            }
        }

        @Override
        public void onFinish() {
            // The footer's talk touch is marked cancelled before the recording is sent here.
            MessageChatFragment.this.binding.userFooter.getTalkTouchListener().isCancelled = true;
            sendRecording(voiceItem);
        }

        public final void showRecording() {
            MessageChatFragment.this.binding.recordingCancelLayout.setVisibility(View.VISIBLE);
            MessageChatFragment.this.binding.recordingImage.setImageDrawable(recordingDrawable);
            MessageChatFragment fragment = MessageChatFragment.this;
            fragment.binding.titleText.setText(fragment.getContext().getString(R.string.cancel_recording));
            // Starting only when not running keeps repeated calls from restarting the frames.
            if (!recordingDrawable.isRunning()) {
                recordingDrawable.start();
            }
        }

        public final void hideRecording() {
            // All three recording layouts are hidden, whichever one was showing.
            recordingDrawable.stop();
            MessageChatFragment.this.binding.recordingLayout.setVisibility(View.GONE);
            MessageChatFragment.this.binding.actionLayout.setVisibility(View.GONE);
            MessageChatFragment.this.binding.recordingCancelLayout.setVisibility(View.GONE);
        }

        // Opens the gift panel above the input footer.
        public void onPressStart() {
            // If a panel is already open, only the keyboard is dismissed so the gift panel takes
            // its place. Otherwise voice mode switches back to input and the panel is marked open.
            boolean wasOpen = panelOpen;
            if (wasOpen) {
                if (keyboardShown) {
                    MessageChatFragment.this.hideKeyboard();
                }
            } else {
                if (MessageChatFragment.this.binding.userFooter.isVisibleVoice()) {
                    MessageChatFragment.this.binding.userFooter.changeToInputMode();
                }
                panelOpen = true;
            }
            MessageChatFragment fragment = MessageChatFragment.this;
            // Raises the layout by keyboard height plus giftPanelHeight and hides the sticker
            // panel, so the gift panel is the only one showing.
            fragment.adjustContentPadding(fragment.giftPanelHeight);
            hideStickerView();
            // The show event is logged unless the gift panel was already visible with a panel
            // open.
            if (MessageChatFragment.this.binding.giftsView.getVisibility() != View.VISIBLE || !wasOpen) {
                EventTracker.logGiftFooterShow(true);
            }
            MessageChatFragment owner = MessageChatFragment.this;
            ViewGroup.LayoutParams layoutParams = owner.binding.frameLayout.getLayoutParams();
            // Width is wrap_content (-2) and height is keyboard plus gift panel. Example: a 700 px
            // keyboard and a 180 px gift panel give a frame 880 px tall.
            layoutParams.width = -2;
            layoutParams.height = owner.getKeyboardHeight() + owner.giftPanelHeight;
            owner.binding.frameLayout.setLayoutParams(layoutParams);
            MessageChatFragment.this.binding.giftsView.setVisibility(View.VISIBLE);
        }

        public final void hideGiftsView() {
            // INVISIBLE keeps the panel's space in the layout, unlike GONE.
            if (MessageChatFragment.this.binding.giftsView.getVisibility() == View.VISIBLE) {
                MessageChatFragment.this.binding.giftsView.setVisibility(View.INVISIBLE);
            }
        }

        /** Leaves the gift and sticker panels (back to the text input). */
        public final void resetVoiceInput() {
            hideGiftsView();
            hideStickerView();
        }

        /** The footer's voice press as the send item: the message price goes with it. */
        public final SwitchItem toVoiceItem(app.gift.model.AudioItem item) {
            // With no footer item the price stays at its default.
            SwitchItem voice = new SwitchItem();
            if (item != null) {
                voice.price = item.position;
            }
            return voice;
        }

        public final void hideStickerView() {
            if (MessageChatFragment.this.binding.stickerView.getVisibility() == View.VISIBLE) {
                MessageChatFragment.this.binding.stickerView.setVisibility(View.INVISIBLE);
            }
        }

        public void sendRecording(SwitchItem item) {
            // The recorder is stopped after the UI is hidden. On success the file path and
            // duration are put on the item and it is sent through onItemClick; a result code of -1
            // shows the too-short toast, and any other failure shows nothing.
            hideRecording();
            AudioRecorder.RecordResult result = ChatSessionManager.getInstance()
                    .getRecorder().stopRecording();
            if (result.success) {
                item.path = result.path;
                // The duration is cast from the recorder's long value to int before it is stored
                // in code.
                item.code = (int) result.durationMs;
                MessageChatFragment.this.onItemClick(item);
            } else if (result.code == -1) {
                Toast.makeText(App.instance, MessageChatFragment.this.getContext().getString(R.string.voice_too_short), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onRecordFailed() {
            // Only the recording UI is reset; nothing is sent.
            hideRecording();
        }

        @Override
        public void onTick(long seconds) {
            // When ticks start, the recording layout gives way to the action layout, which shows
            // the seconds value passed in.
            MessageChatFragment.this.binding.recordingLayout.setVisibility(View.GONE);
            MessageChatFragment.this.binding.actionLayout.setVisibility(View.VISIBLE);
            MessageChatFragment.this.binding.countdownText.setText(String.valueOf(seconds));
        }
    }
}
