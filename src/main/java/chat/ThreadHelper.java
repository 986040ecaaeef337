package chat;

import chat.model2.ChatThreadItem;

/**
 * Binds a loaded thread to the conversation item a screen keeps for it.
 */
public final class ThreadHelper {
    private ThreadHelper() {
    }

    /** Fills the item's thread, thread id and jid from the thread; a null thread leaves the item as it is. */
    public static ChatThreadItem bindContext(co.weldania.core.dao.Thread thread, ChatThreadItem item) {
        if (thread == null || item == null) {
            return item;
        }
        item.thread = thread;
        item.threadId = thread.getId();
        item.jid = thread.getEntityID();
        return item;
    }
}
