/*
 * Maps a resolved chat thread to the contact helper's send call for the stored text, so a thread
 * stream can flatMap into the send.
 */
package app.chat.rx;

import app.chat.message2.ChatComponents;

import io.reactivex.functions.Function;

public final class ThreadMessageSendMapper implements Function {
    public final String messageText;

    public ThreadMessageSendMapper(String messageText) {
        this.messageText = messageText;
    }

    @Override
    public final Object apply(Object object) throws Exception {
        co.weldania.core.dao.Thread thread = (co.weldania.core.dao.Thread) object;
        return ChatComponents.getInstance().getContactHelper().sendTextById(thread, this.messageText, 0);
    }
}
