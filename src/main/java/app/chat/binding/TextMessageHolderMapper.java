package app.chat.binding;

import app.chat.message.model2.TextMessageItem;
import app.chat.delegate.VideoCallItemDelegate;
import adapter.TypeSelector;

/**
 * Every call record message is shown by VideoCallItemDelegate; the cast throws ClassCastException for anything else.
 */
public class TextMessageHolderMapper implements TypeSelector {

    public TextMessageHolderMapper(ChatAdapter adapter) {
    }

    @Override
    public Class resolveClass(Object item) {
        TextMessageItem message = (TextMessageItem) item;
        return VideoCallItemDelegate.class;
    }
}
