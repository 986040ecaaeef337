package app.chat.binding;

import app.chat.message.model.MessageType;
import app.chat.message.model2.AutoReplyInfo;
import app.chat.item.video.SenderVideoItemDelegate;
import app.chat.item.video.ReceiverVideoItemDelegate;
import adapter.TypeSelector;

/**
 * Picks the binder for a sent or a received short video message.
 */
public class AutoReplyHolderMapper implements TypeSelector {

    public AutoReplyHolderMapper(ChatAdapter adapter) {
    }

    @Override
    public Class resolveClass(Object item) {
        AutoReplyInfo message = (AutoReplyInfo) item;
        return message.type == MessageType.SentShortVideo ? SenderVideoItemDelegate.class : ReceiverVideoItemDelegate.class;
    }
}
