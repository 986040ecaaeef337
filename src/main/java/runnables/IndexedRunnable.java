package runnables;

import java.util.List;

import app.chat.thread.ConversationListFragmentBase;

/**
 * Work posted to the UI thread; the kind selects what runs on the target. Kind 5: the loaded
 * conversations are handed to the conversation list (ConversationListFragmentBase).
 */
public final class IndexedRunnable implements Runnable {
    public final Object target;
    public final Object value;
    public final int kind;

    public IndexedRunnable(Object target, Object value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        switch (kind) {
            case 5:
            default:
                ((ConversationListFragmentBase) target).handleConversations((List) value);
                break;
        }
    }
}
