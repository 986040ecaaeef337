/*
 * Picks which of three text binders draws a LanguageMessage: a notice when targetText is set,
 * otherwise sent or received according to the message type.
 */
package gift.chat.adapter;

import app.chat.item2.NoticeTextItemBinder;
import app.chat.item2.VideoReceivedTextBinder;
import app.chat.item2.VideoSentTextBinder;
import app.chat.model.MessageType;
import chat.message.LanguageMessage;

import adapter.TypeLinker;

public final class ChatItemTypeResolver implements TypeLinker {
    /**
     * 返回item对应的ItemBinder的Class
     *
     * @param item 消息的数据
     */
    @Override
    public final Class resolveClass(Object item) {
        LanguageMessage message = (LanguageMessage) item;
        // This is checked first, so a SentText message that has targetText still renders as a
        // notice.
        if (message.targetText != null) {
            return NoticeTextItemBinder.class;
        }
        return message.type == MessageType.SentText ?
                VideoSentTextBinder.class : VideoReceivedTextBinder.class;
    }
}
