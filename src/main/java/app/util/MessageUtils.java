/*
 * Static helpers that append to caller-supplied builders, lists and maps, plus lookups that turn
 * small integer codes into fixed names. The email and section lookups accept only 1 to 3 and throw
 * for other codes. The status and registration lookups instead return the text "null" for unknown
 * codes.
 */
package app.util;


import util.ArrayFactory;
import java.util.ArrayList;
import java.util.HashMap;

public final class MessageUtils {

    /**
     * The caller's builder keeps both appends, and the result includes any earlier contents: sb
     * "a" with "b", "c" returns "abc".
     */
    public static String appendTwoAndGet(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    /**
     * Each call starts from an empty builder, so the result holds only the three arguments, in
     * order.
     */
    public static StringBuilder newBuilderOf(String first, String second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    /**
     * A negative capacity makes the ArrayList constructor throw IllegalArgumentException; key is
     * boxed as the map key.
     */
    public static ArrayList addAndCreateList(ArrayList list, String item, int key, HashMap map, ArrayList value, int capacity) {
        // The passed list and map change in place, while the returned list is new and empty.
        list.add(item);
        map.put(key, value);
        return new ArrayList(capacity);
    }


    public static int[] getDefaultIds8() {
        return ArrayFactory.createIntArray(8);
    }

    public static int[] getDefaultIds12() {
        return ArrayFactory.createIntArray(12);
    }

    public static String getEmailStateName(int state) {
        if (state == 1) {
            return "NO_APP_SUPPLIED_EMAIL";
        }
        if (state == 2) {
            return "APP_SUPPLIED_EMAIL_CHANGED";
        }
        // Any code other than 1, 2 or 3 reaches throw null, which raises NullPointerException.
        if (state != 3) {
            throw null;
        }
        return "APP_SUPPLIED_EMAIL_USED";
    }

    public static String getSectionName(int section) {
        if (section == 1) {
            return "BODY";
        }
        if (section == 2) {
            return "FOOTER";
        }
        // Codes outside 1 to 3 raise NullPointerException here too.
        if (section != 3) {
            throw null;
        }
        return "HEADER";
    }

    public static String getStatusName(int status) {
        switch (status) {
            case 1:
                return "OK";
            case 2:
                return "TRANSIENT_ERROR";
            case 3:
                return "FATAL_ERROR";
            // Unknown codes yield the four-letter string "null", not a null reference.
            default:
                return "null";
        }
    }

    public static String getRegistrationStateName(int state) {
        switch (state) {
            case 1:
                return "ATTEMPT_MIGRATION";
            case 2:
                return "NOT_GENERATED";
            case 3:
                return "UNREGISTERED";
            case 4:
                return "REGISTERED";
            case 5:
                return "REGISTER_ERROR";
            // Codes outside 1 to 5 likewise return the string "null".
            default:
                return "null";
        }
    }
}
