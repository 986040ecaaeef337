package events;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Tells the conversation lists that the stored conversations were cleared. */
public final class ConversationEvents {
    /** A conversation list. */
    public interface Listener {
        void onDataCleared();
    }

    public static final List<Listener> listeners = new CopyOnWriteArrayList<>();

    private ConversationEvents() {
    }

    public static void notifyDataCleared() {
        for (Listener listener : listeners) {
            listener.onDataCleared();
        }
    }
}
