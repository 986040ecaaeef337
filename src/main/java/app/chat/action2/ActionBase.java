/*
 * Abstract menu action that holds a display label and performs itself on a chat thread item and a
 * message.
 */
package app.chat.action2;

import app.chat.model.ChatMessage;

import chat.model2.ChatThreadItem;

/**
 * 会话框的item
 */

public abstract class ActionBase {

    public String label;

    public ActionBase(String label) {
        this.label = label;
    }

    public abstract void perform(ChatThreadItem chatItem, ChatMessage message);
}
