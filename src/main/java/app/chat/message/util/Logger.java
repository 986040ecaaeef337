package app.chat.message.util;

import android.util.Log;

import java.util.LinkedList;

/**
 * The help chat's log: each line goes to logcat and into a short buffer that the next chat
 * message sends along once per session ({@link #logs}). The nested holders are the names the
 * callers reach the one logger by.
 */
public final class Logger {
    private static final String TAG = "ElvaChat";
    /** Most lines kept in {@link #logs}; older ones are dropped first. */
    private static final int MAX_LOGS = 100;

    /** Buffered lines, oldest first. */
    public static final LinkedList<String> logs = new LinkedList<>();

    private static final Logger INSTANCE = new Logger();

    public boolean debugEnabled = true;
    public boolean enabled = true;

    public static Logger getInstance() {
        return INSTANCE;
    }

    public static final class Holder {
        public static final Logger INSTANCE = Logger.INSTANCE;
        public static final Logger instance = Logger.INSTANCE;
    }

    public static final class Console {
        public static final Logger instance = Logger.INSTANCE;
    }

    public static final class Output {
        public static final Logger instance = Logger.INSTANCE;
    }

    public static final class FaqLog {
        public static final Logger INSTANCE = Logger.INSTANCE;
    }

    public static final class Shared {
        public static final Logger INSTANCE = Logger.INSTANCE;
    }

    /** A channel of the log, reached as {@code fileLogger.logger} or {@code verbose.output}. */
    public static final class Channel {
        public final Logger logger;
        public final Logger output;

        Channel(Logger logger) {
            this.logger = logger;
            this.output = logger;
        }
    }

    public static final Channel fileLogger = new Channel(INSTANCE);
    public static final Channel verbose = new Channel(INSTANCE);

    public void log(String message) {
        if (!enabled) {
            return;
        }
        Log.i(TAG, String.valueOf(message));
        buffer(message);
    }

    public void info(String message) {
        log(message);
    }

    public void debug(String message) {
        if (!debugEnabled) {
            return;
        }
        Log.d(TAG, String.valueOf(message));
        buffer(message);
    }

    /** Static forms with a tag, for the screens that log without the instance. */
    public static void log(String tag, String message) {
        Log.i(tag, String.valueOf(message));
        buffer(message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
        buffer(message);
    }

    public static void info(String tag, String message) {
        log(tag, message);
    }

    public static Logger getLogger() {
        return INSTANCE;
    }

    private static void buffer(String message) {
        synchronized (logs) {
            logs.addLast(String.valueOf(message));
            while (logs.size() > MAX_LOGS) {
                logs.removeFirst();
            }
        }
    }
}
