/*
 * Picks the delegate for a ChatExtra item so sent and received video-chat invites render
 * differently.
 */
package app.chat.binding;

import app.chat.message.model.MessageType;
import app.chat.message.model2.ChatExtra;
import adapter.TypeSelector;

import chat.invite.ChatInviteReceiverDelegate;
import chat.invite.ChatInviteSenderDelegate;

public class InviteViewTypeResolver implements TypeSelector {
    public InviteViewTypeResolver(ChatAdapter self) {
    }

    @Override
    public Class resolveViewType(Object model) {
        // Only SentInviteVideoChat maps to the sender delegate; any other type falls to the
        // receiver delegate.
        return ((ChatExtra) model).type == MessageType.SentInviteVideoChat
                ? ChatInviteSenderDelegate.class: ChatInviteReceiverDelegate.class;
    }
}
