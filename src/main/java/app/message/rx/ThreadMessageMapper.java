/*
 * Maps a chat thread to the result of the resource factory's sendTextWithType, passing the thread,
 * the stored key and type 0.
 */
package app.message.rx;

import app.chat.message.ChatSessionManager;

import co.weldania.core.dao.Thread;

import io.reactivex.functions.Function;

public final class ThreadMessageMapper implements Function {
    public final String key;

    public ThreadMessageMapper(String key) {
        this.key = key;
    }

    @Override
    public Object apply(Object value) throws Exception {
        Thread thread = (Thread) value;
        return ChatSessionManager.getInstance().getResourceFactory().sendTextWithType(thread, key, 0);
    }
}
