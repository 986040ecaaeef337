/*
 * Chooses the sent emoji binder only for SentSticker messages; every other KeyValueMessage type is
 * drawn as received.
 */
package gift.chat.adapter;

import app.chat.model.MessageType;
import chat.message.KeyValueMessage;

import adapter.TypeLinker;

public final class StickerTypeResolver implements TypeLinker {
    @Override
    public final Class resolveClass(Object object) {
        KeyValueMessage keyValueMessage = (KeyValueMessage) object;
        return keyValueMessage.type == MessageType.SentSticker ? SentEmojiBinder.class : ReceivedEmojiBinder.class;
    }
}
