package app.chat.info.model;

import com.live.videochat.model.UserProfile;
import com.live.videochat.module.api.protocol.nano.VCProto;

import app.chat.message.model.BaseMessage;
import chat.model2.ChatThreadItem;

/**
 * What the chat screen knows of the open conversation: the thread and the other side's profile
 * (from its conversation item), the other side's role and account, and the story question to
 * show, if any.
 */
public class ChatInfo {
    public final ChatThreadItem item;
    public UserProfile profile;
    /** 1 for the other side being a user; anchors and staff have other roles. */
    public int role;
    public VCProto.UserAccount userAccount;
    public BaseMessage storyMessage;

    public ChatInfo(ChatThreadItem item) {
        this.item = item;
        this.profile = item != null ? item.profile : null;
    }

    public co.weldania.core.dao.Thread getThread() {
        return item != null ? item.getThread() : null;
    }
}
