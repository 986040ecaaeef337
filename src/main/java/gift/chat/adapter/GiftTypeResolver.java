package gift.chat.adapter;

import app.chat.model.MessageType;
import chat.message.UserStatusMessage;

import adapter.TypeLinker;

public final class GiftTypeResolver implements TypeLinker {
    @Override
    public final Class resolveClass(Object object) {
        // Only SentGift maps to the sent binder. Every other type is shown as received.
        return ((UserStatusMessage) object).type == MessageType.SentGift ? SentGiftBinder.class : ReceivedGiftBinder.class;
    }
}
