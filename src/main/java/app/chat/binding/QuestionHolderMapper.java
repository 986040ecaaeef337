package app.chat.binding;

import app.chat.message.model2.QuestionMessage;
import chat.list.type.invite.ManagerMessageDelegate;
import adapter.TypeSelector;

/**
 * Every manager message is shown by ManagerMessageDelegate; the cast throws ClassCastException for anything else.
 */
public class QuestionHolderMapper implements TypeSelector {

    public QuestionHolderMapper(ChatAdapter adapter) {
    }

    @Override
    public Class resolveClass(Object item) {
        QuestionMessage message = (QuestionMessage) item;
        return ManagerMessageDelegate.class;
    }
}
