/*
 * Holds one chat conversation's state for a list row: peer jid, conversation type, unread count,
 * cached message, profile, a lazily loaded thread and display strings. Equality and hashing use
 * jid and type only. refreshDisplayFields derives the VIP flag, unread text, name and help-service
 * flags from the profile and service config. updatePreview turns the cached or stored last message
 * into preview text and time once, guarded by previewLoaded. Both methods are synchronized and
 * write volatile fields, so other threads read finished values.
 */
package chat.model;

import android.text.TextUtils;

import app.chat.message.model.BaseMessage;
import app.chat.message.model2.AskForItem;
import app.chat.message.model2.QuestionMessage;
import app.chat.message.model2.QuestionMessage2;
import app.chat.message.model2.TranslatedMessage;
import app.video.history.contact.Contact;
import app.video.history.contact.OnlineStatus;
import app.util.TimeFormatter;
import app.common.chat.util.AppContext;
import app.chat.data.ServiceConfig;
import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.ThreadDao;
import co.weldania.xmpp.XMPPManager;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.model.UserProfile;

public class ConversationItem implements Contact {

    public String jid = null;
    public ConversationType type = ConversationType.Normal;
    public int unreadCount = 0;
    public BaseMessage cachedMessage = null;
    public UserProfile profile = null;
    public co.weldania.core.dao.Thread thread = null;


    /**
     * 缓存的ThreadId
     */
    public long threadId = -1L;
    public long cachedTime = -1L;
    public int priority = 0;
    /**
     * 在线状态
     */
    public OnlineStatus onlineStatus = new OnlineStatus();

    /**
     * 是否VIP
     * 线程安全
     */
    public volatile boolean vip;
    /**
     * 未读数字文字
     * 线程安全
     */
    public volatile String unreadCountText;
    /**
     * 用户名
     * 线程安全
     */
    public volatile String displayName;
    /**
     * 是否为帮助服务会话
     * 线程安全
     */
    public volatile boolean isCurrentUser;
    /**
     * 是否为付费帮助服务会话
     * 线程安全
     */
    public volatile boolean isPayHelp;

    /**
     * 用户显示的最后一条消息
     * 线程安全
     */
    public volatile String lastMessagePreview;
    /**
     * 消息时间
     * 线程安全
     */
    public volatile String lastMessageTime;

    @Override
    public String getJid() {
        return jid;
    }

    @Override
    public OnlineStatus getOnlineStatus() {
        return onlineStatus;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || ConversationItem.class != o.getClass()) return false;

        ConversationItem that = (ConversationItem) o;

        // Two null jids count as equal; the same jid with a different type is a different item.
        if (jid != null ? !jid.equals(that.jid) : that.jid != null) return false;
        return type == that.type;

    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals so equal items hash alike; a null jid and a null type
        // give 0.
        int result = jid != null ? jid.hashCode() : 0;
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }

    @Override
    public void setOnlineStatus(OnlineStatus onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public co.weldania.core.dao.Thread getThread() {
        // Caches the fetched thread in the field so later calls skip the lookup; a threadId of -1
        // means no id and returns null, and a null fetch result is retried on the next call.
        if (thread == null) {
            if (threadId != -1L) {
                thread = DaoCore.fetchEntityWithProperty(co.weldania.core.dao.Thread.class,
                        ThreadDao.Properties.Id, threadId);
            }
        }

        return thread;
    }

    public synchronized void refreshDisplayFields() {
        this.vip = profile != null && profile.isVip();
        // For example, 150 unread gives "99+", while 5 gives "5" and 0 gives "0".
        this.unreadCountText = unreadCount > 99 ? "99+" : String.valueOf(unreadCount);
        this.displayName = profile != null ? profile.getName() : "";
        final String service = ServiceConfig.instance.getHelpService();
        // An empty or null help-service name never matches, so even an empty jid is not flagged.
        this.isCurrentUser = !TextUtils.isEmpty(service) && TextUtils.equals(jid, service);
        // TextUtils.equals treats two nulls as equal, so a null jid matches a null pay-help name.
        this.isPayHelp = TextUtils.equals(jid, XMPPManager.shared().getPayHelpServiceName());
    }

    /**
     * Once true, updatePreview returns at once; set it back to false to force the preview to be
     * rebuilt.
     */
    public boolean previewLoaded = false;

    public synchronized void updatePreview() {
        if (previewLoaded) {
            return;
        }

        final co.weldania.core.dao.Thread thread = getThread();
        // Without a thread, nothing is written and previewLoaded stays false, so the next call
        // tries again.
        if (thread == null) {
            return;
        }

        BaseMessage message = this.cachedMessage;
        // The list loader's row (AppUtils.fillFromCursor) is of the other model family: the switch
        // below reads the same stored message as the chat screen's row.
        if (message == null || message instanceof app.live.call.core.chat.message.data.model.ChatMessage) {
            message = AppContext.wrapMessage(thread.lastMessage());
        }

        // No stored message either: the preview becomes empty, the time is left unchanged, and the
        // item is not marked loaded.
        if (message == null) {
            lastMessagePreview = "";
            return;
        }

        // packetId is passed as the timestamp to format; 0 gives an empty time.
        if (message.packetId != 0L) {
            this.lastMessageTime = TimeFormatter.formatRelative(message.packetId, TimeFormatter.dateOnlyFormatter);
        } else {
            this.lastMessageTime = "";
        }

        // 按消息类型编号生成预览文字
        switch (message.type.index) {
            case 11: {
                // A translated text shows the translator's result only when a translator is
                // present and flagged; otherwise it shows the original text.
                if (((TranslatedMessage) message).translator != null && ((TranslatedMessage) message).translator.isFlagged()) {
                    this.lastMessagePreview = ((TranslatedMessage) message).translator.result;
                } else {
                    this.lastMessagePreview = ((TranslatedMessage) message).text;
                }
                break;
            }

            case 12: {
                this.lastMessagePreview = ((TranslatedMessage) message).text;
                break;
            }

            case 401: {
                this.lastMessagePreview = ((QuestionMessage) message).question;
                break;
            }

            case 801: {
                this.lastMessagePreview = ((QuestionMessage2) message).text;
                break;
            }

            case 21:
            case 22: {
                this.lastMessagePreview = App.instance.getString(R.string.voice_message);
                break;
            }

            case 31:
            case 32: {
                this.lastMessagePreview = App.instance.getString(R.string.video_message);
                break;
            }

            case 41:
            case 42: {
                this.lastMessagePreview = App.instance.getString(R.string.image_message);
                break;
            }

            case 51:
            case 52: {
                this.lastMessagePreview = App.instance.getString(R.string.short_video_message);
                break;
            }

            case 61:
            case 62: {
                this.lastMessagePreview = App.instance.getString(R.string.sticker_message);
                break;
            }

            case 71:
            case 72: {
                this.lastMessagePreview = App.instance.getString(R.string.gift_message);
                break;
            }

            case 110:
            case 111: {
                this.lastMessagePreview = App.instance.getString(R.string.invite_video_chat_message);
                break;
            }

            case 501:
            case 502: {
                this.lastMessagePreview = ((AskForItem) message).text;
                break;
            }

            case 601:
            case 602: {
                this.lastMessagePreview = App.instance.getString(R.string.image_message);
                break;
            }

            // Unlisted indexes keep whatever preview was already set, possibly null, yet still
            // mark the item loaded.
            default: {
                break;
            }
        }

        previewLoaded = true;
    }
}
