/*
 * Chooses the demand-gift binder for a MessageDraft row: SendDemandGift drafts go to the sender
 * binder, and any other type, null included, goes to the receiver binder.
 */
package app.chat.list;

import chat.message.MessageDraft;
import app.chat.model.MessageType;
import app.chat.holder.ReceiverDemandGiftDelegate;
import app.chat.holder.SendDemandGiftDelegate;
import adapter.ClassResolver;

public final class ItemClassResolver implements ClassResolver {
    @Override
    public final Class getTargetClass(Object t) {
        MessageType type = ((MessageDraft) t).type;
        Class target = (type == MessageType.SendDemandGift) ? SendDemandGiftDelegate.class : ReceiverDemandGiftDelegate.class;
        return target;
    }
}
