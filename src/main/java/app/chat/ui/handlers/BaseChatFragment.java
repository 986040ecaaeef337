package app.chat.ui.handlers;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.chat.content.AbsMessageFragment;

import java.util.ArrayList;
import java.util.List;

import app.chat.callback.StepInfo;
import app.chat.message.ChatMessageHandler;
import app.chat.message.model.BaseMessage;
import app.home.webview.callback.WebPageLoader;
import app.chat.message.model.MessageStatus;
import app.chat.message.model2.GiftChatMessage;
import app.chat.model.ChatMessage;
import co.weldania.core.dao.Thread;

/**
 * The chat screen base for screens whose rows are BaseMessage items (the user's chat screen,
 * MessageChatFragment). It turns AbsMessageFragment's list events into the BaseMessage hooks:
 * the thread ready (onInit the first time, onRefresh after), a received message (onNewMessage),
 * a row tap (onMessageClick), a send status (onMessageStatusChanged, onSendResult for gifts) and
 * the story found in a loaded page (extractStoryInfo).
 */
public abstract class BaseChatFragment<T extends ViewDataBinding> extends AbsMessageFragment<T> implements ChatMessageHandler {

    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The input footer of the screen, once set up. */
    public View footerView;
    /** The other side's user info, when known. */
    public VCProto.UserInfo targetUserInfo;
    /** onInit ran (the thread was found once). */
    public boolean initialized;

    /** Sets the screen up once the contact's thread is known. */
    public void onInit() {}

    /** The contact's thread was loaded again. */
    public void onRefresh() {}

    /** The list view the screen's messages go into; the subclass names it. */
    public RecyclerView getMessageListView() {
        return null;
    }

    /** Puts the adapter on the screen's list (once). */
    public void initMessageList() {
        RecyclerView list = getMessageListView();
        if (list != null && messageAdapter == null) {
            setupRecyclerView(list);
        }
    }

    @Override
    public void setRefreshing(boolean loaded) {
        // The answer came after the view was gone: nothing to set up.
        if (binding == null) {
            return;
        }
        if (loaded) {
            // The contact's profile is known now (ContactMapper filled chatData).
            if (chatData != null && chatData.profile != null) {
                chatInfo.profile = chatData.profile;
            }
            if (!initialized) {
                initialized = true;
                adjustStatusBar();
                onInit();
            } else {
                onRefresh();
            }
        }
        // Without a list (the activity went away before onInit) there is nothing to load into.
        if (loaded && messageAdapter == null) {
            onLoadFinished(true);
            return;
        }
        super.setRefreshing(loaded);
    }

    /** A screen's own padding for the view: the gift/sticker panel frame follows the keyboard
     * height; the header (a FrameLayout too) and the list keep the size their layout gives. */
    public void adjustLayoutPadding(View view) {
        if (view instanceof FrameLayout && view.getId() == com.live.videochat.india.R.id.gift_sticker_content) {
            adjustKeyboardLayout((FrameLayout) view);
        }
    }

    public void adjustStatusBar() {}

    public void resendMessage(BaseMessage message) {}

    public void onNewMessage(Thread thread, BaseMessage message) {
        super.onMessageReceived(thread, message);
        onFeedbackMessage(message);
        checkAchievedLevel(message);
    }

    @Override
    public void onMessageReceived(Thread thread, ChatMessage message) {
        if (message instanceof BaseMessage) {
            onNewMessage(thread, (BaseMessage) message);
        } else {
            super.onMessageReceived(thread, message);
        }
    }

    public void onMessageClick(BaseMessage message, View itemView) {}

    @Override
    public void onItemContentClick(ChatMessage message, View view) {
        if (message instanceof BaseMessage) {
            onMessageClick((BaseMessage) message, view);
        } else {
            super.onItemContentClick(message, view);
        }
    }

    /** A sent BaseMessage reached a status; free is the send options' flag. */
    public void onMessageStatusChanged(BaseMessage message, boolean free) {}

    /** A gift sent from this screen succeeded or failed. */
    public void onSendResult(boolean success, GiftChatMessage message) {}

    @Override
    public void onMessageStatusChanged(ChatMessage message, boolean notify) {
        if (message instanceof BaseMessage) {
            BaseMessage item = (BaseMessage) message;
            // SendObserver's states: 3 failed, 4 sent.
            if (message.state == 3) {
                item.status = MessageStatus.SendFailed;
            } else if (message.state == 4) {
                item.status = MessageStatus.SendSuccess;
            }
            onMessageStatusChanged(item, notify);
            if (item instanceof GiftChatMessage && (message.state == 3 || message.state == 4)) {
                onSendResult(message.state == 4, (GiftChatMessage) item);
            }
        }
    }

    @Override
    public void onMessageSendSuccess(ChatMessage message) {
        super.onMessageSendSuccess(message);
        requestSmsSync();
        requestRewardSms();
    }

    @Override
    public void parseStoryInfo(List<ChatMessage> list) {
        super.parseStoryInfo(list);
        List<BaseMessage> messages = new ArrayList<>();
        for (ChatMessage item : list) {
            if (item instanceof BaseMessage) {
                messages.add((BaseMessage) item);
            }
        }
        extractStoryInfo(messages);
    }

    /** Keeps the newest story question of the page (lastUpdated 1 with a StepInfo) on chatInfo. */
    public void extractStoryInfo(List<BaseMessage> list) {
        for (int i = list.size() - 1; i >= 0; i--) {
            BaseMessage item = list.get(i);
            if (item.lastUpdated == 1L && item.parent instanceof StepInfo) {
                sourceType = "story";
                chatInfo.storyMessage = item;
                StepInfo step = (StepInfo) item.parent;
                storyStep = step.getStep();
                storyId = step.getIdentifyName();
                return;
            }
        }
    }

    /** A message of the open chat arrived (MessageEventDispatcher). */
    @Override
    public void onMessageQueued(Thread thread, BaseMessage message) {
        onNewMessage(thread, message);
    }

    @Override
    public void onMessageSent(BaseMessage message) {
        message.status = MessageStatus.SendSuccess;
        onMessageUpdated(message);
    }

    @Override
    public void onMessageFailed(BaseMessage message) {
        message.status = MessageStatus.SendFailed;
        onMessageUpdated(message);
    }

    /** A message's translation changed (BaseTranslatableMessage.setStatus): its row is bound again. */
    @Override
    public void onTranslateStatusChanged(BaseMessage message) {
        onMessageUpdated(message);
    }

    /** The listener the activity entry (ChatEntryController) reports gift taps to; none by default. */
    public WebPageLoader createGiftClickCallback() {
        return null;
    }

    public void onFeedbackMessage(BaseMessage message) {}

    public void checkAchievedLevel(BaseMessage message) {}

    /** Asks the server to sync the conversation's SMS after the first message. */
    public void requestSmsSync() {}

    public void requestRewardSms() {}

    public void hideKeyboard() {}

    public void onInputPressed() {}

    public int getPageIndex() {
        return -1;
    }

    public ViewGroup getOverlayContainer() {
        return null;
    }

    public ImageView getFooterImageView() {
        return null;
    }

    @Override
    public View getPropView() {
        return getFooterImageView();
    }

    public boolean isFreeChatAvailable() {
        return false;
    }

    @Override
    public boolean isFreeMessageEnabled() {
        return isFreeChatAvailable();
    }
}
