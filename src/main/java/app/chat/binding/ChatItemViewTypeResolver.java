/*
 * Chooses the delegate that renders a chat item: the model must be a TextMessageItem, and
 * VideoCallItemDelegate is always returned.
 */
package app.chat.binding;

import app.chat.delegate.VideoCallItemDelegate;
import app.chat.message.model2.TextMessageItem;
import adapter.TypeSelector;

public class ChatItemViewTypeResolver implements TypeSelector {
    public ChatItemViewTypeResolver(ChatAdapter self) {
    }

    @Override
    public Class resolveViewType(Object model) {
        TextMessageItem msg = (TextMessageItem) model;
        return VideoCallItemDelegate.class;
    }
}
