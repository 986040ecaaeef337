package net.garrimex.init;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

// Stand-in for the GarriMex support SDK's callback bookkeeping, which no registry serves: it
// records, per callback type, whether the support session was opened and the last unread count
// the SDK delivered.
public final class CallbackHelper {
    private static final ConcurrentMap<Integer, Boolean> sessionsOpened = new ConcurrentHashMap<>();
    private static final ConcurrentMap<Integer, Integer> messageCounts = new ConcurrentHashMap<>();

    private CallbackHelper() {
    }

    public static void notifySessionOpened(int callbackType) {
        sessionsOpened.put(callbackType, Boolean.TRUE);
    }

    public static void notifyMessageCount(int callbackType, int count) {
        messageCounts.put(callbackType, count);
    }

    public static boolean isSessionOpened(int callbackType) {
        return Boolean.TRUE.equals(sessionsOpened.get(callbackType));
    }

    public static int getMessageCount(int callbackType) {
        Integer count = messageCounts.get(callbackType);
        return count == null ? 0 : count;
    }
}
