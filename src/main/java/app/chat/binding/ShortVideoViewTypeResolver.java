/*
 * Picks the delegate for an AutoReplyInfo item so sent and received short videos render
 * differently.
 */
package app.chat.binding;

import app.chat.item.video.ReceiverVideoItemDelegate;
import app.chat.item.video.SenderVideoItemDelegate;
import app.chat.message.model.MessageType;
import app.chat.message.model2.AutoReplyInfo;
import adapter.TypeSelector;

public class ShortVideoViewTypeResolver implements TypeSelector {
    public ShortVideoViewTypeResolver(ChatAdapter self) {
    }

    @Override
    public Class resolveViewType(Object model) {
        // Only SentShortVideo maps to the sender delegate; any other type falls to the receiver
        // delegate.
        return ((AutoReplyInfo) model).type == MessageType.SentShortVideo
                ? SenderVideoItemDelegate.class: ReceiverVideoItemDelegate.class;
    }
}
