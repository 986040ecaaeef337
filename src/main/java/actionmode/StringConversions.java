/*
 * Collects static helpers that build strings with StringBuilder or StringBuffer, write debug and
 * warning log lines, fill a set and compute an offset. It also holds lookups from one-based int
 * codes to names. Most lookups end in throw null, a NullPointerException for an unlisted code,
 * while resultToString and connackToString return the text "null" instead.
 */
package actionmode;

import util.ArrayFactory;

import android.graphics.Paint;
import android.util.Log;


import java.util.HashSet;


public final class StringConversions {
    /**
     * The caller's builder keeps the appended name, so repeated calls on one builder accumulate,
     * e.g. "a" then String.class gives "ajava.lang.String".
     */
    public static String appendClassName(Class className, StringBuilder builder) {
        builder.append(className.getName());
        return builder.toString();
    }

    /**
     * Delegates to concatInt, so both give identical results.
     */
    public static String concat(String prefix, int value) {
        return concatInt(prefix, value);
    }

    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }

    /**
     * A null value is written as "null", as string concatenation does.
     */
    public static String concatObject(String prefix, Object value) {
        return prefix + value;
    }

    public static StringBuffer toStringBuffer(String value) {
        return new StringBuffer().append(value);
    }

    public static StringBuilder charToBuilder(char c) {
        return new StringBuilder().append(c);
    }

    public static StringBuilder buildMessage(String head, int number, String tail) {
        return new StringBuilder().append(head).append(number).append(tail);
    }


    /** Logs the label and the value under the tag. */
    public static void log(String label, Object value, String tag) {
        // The message is concatenated before Log.d is called, whether or not debug output is
        // enabled.
        android.util.Log.d(tag, label + value);
    }

    public static void logWarning(String label, int value, String tag) {
        Log.w(tag, label + value);
    }

    /**
     * Four adds to a HashSet; equal strings collapse, so the set grows by zero to four entries.
     */
    public static void addAllToSet(HashSet set, String a, String b, String c, String d) {
        set.add(a);
        set.add(b);
        set.add(c);
        set.add(d);
    }

    /**
     * Hands the count 8 to ArrayFactory.create.
     */
    public static int[] newIntArray() {
        return ArrayFactory.create(8);
    }

    /**
     * Example: count 3, stride 4, offset 2 and bytesPerVertex 4 give (12 + 2) * 4 = 56; int
     * arithmetic wraps silently on overflow.
     */
    public static int computeOffset(int count, int stride, int offset, int bytesPerVertex) {
        return (count * stride + offset) * bytesPerVertex;
    }


    /**
     * Same six names as EnumNames.sendTriggerToString.
     */
    public static String triggerToString(int trigger) {
        switch (trigger) {
            case 1:
                return "EXPLICIT";
            case 2:
                return "TIMER";
            case 3:
                return "SESSION_CHANGE";
            case 4:
                return "PERSISTED_EVENTS";
            case 5:
                return "EVENT_THRESHOLD";
            case 6:
                return "EAGER_FLUSHING_EVENT";
            default:
                throw null;
        }
    }

    /**
     * Codes 1 to 5; 0 or 6 throws.
     */
    public static String phoneNumberSourceToString(int source) {
        switch (source) {
            case 1:
                return "APP_SUPPLIED_DEFAULT_VALUE";
            case 2:
                return "APP_SUPPLIED_PHONE_NUMBER";
            case 3:
                return "DEFAULT_VALUE";
            case 4:
                return "FIRST_VALUE";
            case 5:
                return "TELEPHONY_SERVICE";
            default:
                throw null;
        }
    }

    /**
     * Only 1 ("PHOTO") and 2 ("VIDEO") are accepted; e.g. 3 reaches throw null.
     */
    public static String mediaTypeToString(int type) {
        if (type != 1) {
            if (type == 2) {
                return "VIDEO";
            }
            throw null;
        }
        return "PHOTO";
    }

    public static String messageStatusToString(int status) {
        switch (status) {
            case 1:
                return "Nil";
            case 2:
                return "Sending";
            case 3:
                return "SendFailed";
            case 4:
                return "SendSuccess";
            case 5:
                return "SendUserRead";
            case 6:
                return "ReceiveSuccess";
            default:
                throw null;
        }
    }

    /**
     * Code 1 is "WARNING"; 2 is "SUCCESS", 3 is "FAILED", and any other code throws.
     */
    public static String statusToString(int status) {
        if (status != 1) {
            if (status == 2) {
                return "SUCCESS";
            }
            if (status == 3) {
                return "FAILED";
            }
            throw null;
        }
        return "WARNING";
    }

    /**
     * Eight codes, from 1 "OTHER" to 8 "EXCELLENT"; 9 throws.
     */
    public static String conditionToString(int condition) {
        switch (condition) {
            case 1:
                return "OTHER";
            case 2:
                return "NEW";
            case 3:
                return "GOOD";
            case 4:
                return "FAIR";
            case 5:
                return "POOR";
            case 6:
                return "USED";
            case 7:
                return "REFURBISHED";
            case 8:
                return "EXCELLENT";
            default:
                throw null;
        }
    }

    /**
     * Follows configStatusToString for 1 and 2 and adds 3 as "AUTH_ERROR"; e.g. 4 gives "null".
     */
    public static String resultToString(int result) {
        if (result != 1) {
            return result != 2 ? result != 3 ? "null" : "AUTH_ERROR" : "BAD_CONFIG";
        }
        return "OK";
    }

    /**
     * Codes are checked in order from 1 to 6; any other code, including 0, returns the string
     * "null" rather than throwing.
     */
    public static String connackToString(int connack) {
        if (connack == 1) {
            return "CONNECTION_ACCEPTED";
        }
        if (connack == 2) {
            return "CONNECTION_REFUSED_UNACCEPTED_PROTOCOL_VERSION";
        }
        if (connack == 3) {
            return "CONNECTION_REFUSED_IDENTIFIER_REJECTED";
        }
        if (connack == 4) {
            return "CONNECTION_REFUSED_SERVER_UNAVAILABLE";
        }
        if (connack == 5) {
            return "CONNECTION_REFUSED_BAD_USERNAME_OR_PASSWORD";
        }
        if (connack == 6) {
            return "CONNECTION_REFUSED_NOT_AUTHORIZED";
        }
        return "null";
    }
}
