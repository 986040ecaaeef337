package app.wordfilter;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import moderation.MessageFlags;

/**
 * The sensitive-word lists (loaded from the server's word file) and the check of a text against
 * them. Flag bits as in MessageFlags: 2 = text replaced (porn words masked), 3 = replaced and
 * reported (offline words), 0 = message held back (discard words, with the given probability in
 * percent).
 */
public final class WordFilterState {

    private WordFilterState() {
    }

    public static List<String> pornWords = new ArrayList<>();
    public static List<String> discardWords = new ArrayList<>();
    public static List<String> offlineWords = new ArrayList<>();
    public static int version;
    public static int discardProbability;
    private static final Random random = new Random();

    /** The server's verdict when there is one, else the local check of the text. */
    public static MessageFlags create(String text, MessageFlags serverInfo) {
        if (serverInfo != null) {
            return serverInfo;
        }
        MessageFlags flags = new MessageFlags();
        flags.versionCode = version;
        if (TextUtils.isEmpty(text)) {
            return flags;
        }
        String masked = text;
        boolean porn = false;
        boolean offline = false;
        for (String word : pornWords) {
            if (contains(masked, word)) {
                porn = true;
                masked = mask(masked, word);
            }
        }
        for (String word : offlineWords) {
            if (contains(masked, word)) {
                offline = true;
                masked = mask(masked, word);
            }
        }
        if (porn) {
            flags.setFlag(true, 2);
        }
        if (offline) {
            flags.setFlag(true, 3);
        }
        if (porn || offline) {
            flags.result = masked;
        }
        for (String word : discardWords) {
            if (contains(text, word)) {
                if (random.nextInt(100) < discardProbability) {
                    flags.setFlag(true, 0);
                }
                break;
            }
        }
        return flags;
    }

    public static MessageFlags of(String text, MessageFlags serverInfo) {
        return create(text, serverInfo);
    }

    private static boolean contains(String text, String word) {
        return !TextUtils.isEmpty(word)
                && text.toLowerCase(Locale.ROOT).contains(word.toLowerCase(Locale.ROOT));
    }

    /** The text with every occurrence of the word (any case) replaced by as many '*'. */
    private static String mask(String text, String word) {
        StringBuilder sb = new StringBuilder(text);
        String lower = text.toLowerCase(Locale.ROOT);
        String w = word.toLowerCase(Locale.ROOT);
        int i = lower.indexOf(w);
        while (i >= 0) {
            for (int k = i; k < i + w.length(); k++) {
                sb.setCharAt(k, '*');
            }
            i = lower.indexOf(w, i + w.length());
        }
        return sb.toString();
    }
}
