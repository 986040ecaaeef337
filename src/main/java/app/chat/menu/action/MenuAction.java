/*
 * Base for popup menu entries: a display label plus perform, which runs with a conversation and a
 * message.
 */
package app.chat.menu.action;

import app.chat.message.model.BaseMessage;
import chat.model.ConversationItem;

public abstract class MenuAction {
    public String label = null;

    public MenuAction(String label) {
        this.label = label;
    }

    public abstract void perform(ConversationItem thread, BaseMessage listener);
}
