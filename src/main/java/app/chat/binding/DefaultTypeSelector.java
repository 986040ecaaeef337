/*
 * Picks the view for QuestionMessage2 items; every item maps to StoryQaItemDelegate, the only
 * binder ChatAdapter gives this class.
 */
package app.chat.binding;

import app.chat.delegate.StoryQaItemDelegate;
import app.chat.message.model2.QuestionMessage2;
import adapter.TypeSelector;

public class DefaultTypeSelector implements TypeSelector{
    public DefaultTypeSelector(ChatAdapter chatAdapter) {
    }

    @Override
    public Class selectType(Object item) {
        QuestionMessage2 item2 = (QuestionMessage2)item;
        return StoryQaItemDelegate.class;
    }
}
