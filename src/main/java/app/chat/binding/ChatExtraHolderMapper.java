package app.chat.binding;

import app.chat.message.model.MessageType;
import app.chat.message.model2.ChatExtra;
import chat.invite.ChatInviteSenderDelegate;
import chat.invite.ChatInviteReceiverDelegate;
import adapter.TypeSelector;

/**
 * Picks the binder for a sent or a received video chat invitation.
 */
public class ChatExtraHolderMapper implements TypeSelector {

    public ChatExtraHolderMapper(ChatAdapter adapter) {
    }

    @Override
    public Class resolveClass(Object item) {
        ChatExtra message = (ChatExtra) item;
        return message.type == MessageType.SentInviteVideoChat ? ChatInviteSenderDelegate.class : ChatInviteReceiverDelegate.class;
    }
}
