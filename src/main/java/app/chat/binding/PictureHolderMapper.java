/*
 * Chooses the row binder for a picture message by its direction, so sent and received pictures
 * each get their own layout.
 */
package app.chat.binding;

import app.chat.message.model.MessageType;
import app.chat.message.model2.GiftMessage;
import chat.adapter.picture.ReceiverPictureAdapter;
import chat.adapter.picture.SendPictureAdapter;
import adapter.TypeSelector;

/**
 * Picks the binder for a sent or a received picture message.
 */
public class PictureHolderMapper implements TypeSelector {

    public PictureHolderMapper(ChatAdapter adapter) {

    }

    @Override
    public Class resolveClass(Object item) {
        GiftMessage message = (GiftMessage) item;
        // Only SentPicture gives the sending binder; any other type, expected or not, gets the
        // receiving one.
        return message.type == MessageType.SentPicture ? SendPictureAdapter.class : ReceiverPictureAdapter.class;
    }
}
