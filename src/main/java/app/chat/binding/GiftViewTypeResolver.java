/*
 * Chooses the delegate that renders a chat item: the model must be a QuestionMessage, and
 * ManagerMessageDelegate is always returned.
 */
package app.chat.binding;

import app.chat.message.model2.QuestionMessage;
import adapter.TypeSelector;

import chat.list.type.invite.ManagerMessageDelegate;

public class GiftViewTypeResolver implements TypeSelector {
    public GiftViewTypeResolver(ChatAdapter self) {
    }

    @Override
    public Class resolveViewType(Object model) {
        QuestionMessage msg = (QuestionMessage) model;
        return ManagerMessageDelegate.class;
    }
}
