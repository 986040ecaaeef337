/*
 * Groups static helpers: small string concatenations, a zero check, a background-color setter and
 * several lookups that turn one-based int codes into fixed names. Most lookups end in throw null,
 * which raises a NullPointerException for an unlisted code. userTypeToString, configStatusToString
 * and loadStateToString instead return the text "null", so a caller must know which kind of lookup
 * it holds.
 */
package actionmode;

import util.ArrayFactory;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


import java.util.List;


import app.chat.anchor.AnchorMessageFragment;

public final class EnumNames {


    /**
     * The int is written as decimal text, e.g. ("mode", 3, "!") gives "mode3!".
     */
    public static String concatStringIntString(String prefix, int mode, String suffix) {
        return prefix + mode + suffix;
    }

    public static String concatStrings(String first, String second) {
        return first + second;
    }

    public static String concatThreeStrings(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * Zero passes null to Kotlin's parameter null check, which then throws with message as the
     * parameter name; any other value returns with no effect.
     */
    public static void checkNotZero(int value, String message) {
        if (value == 0) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, message);
        }
    }

    /**
     * Writes first, separator and second in that order onto the caller's builder and returns
     * nothing, so the builder itself carries the result.
     */
    public static void appendAll(StringBuilder builder, String first, char separator, String second) {
        builder.append(first);
        builder.append(separator);
        builder.append(second);
    }

    /**
     * Looks up the color through the fragment's resources and sets the resulting ARGB int directly
     * as the view's background.
     */
    public static void applyBackgroundColor(AnchorMessageFragment fragment, int colorResId, View view) {
        int color = fragment.getResources().getColor(colorResId);
        view.setBackgroundColor(color);
    }

    /**
     * Hands the count 24 to ArrayFactory.create and returns whatever array it builds.
     */
    public static int[] newDefaultIntArray() {
        return ArrayFactory.create(24);
    }

    /**
     * Codes 1 to 5 map to names; any other code, including 0, reaches throw null and raises a
     * NullPointerException.
     */
    public static String accountTypeToString(int value) {
        switch (value) {
            case 1:
                return "normal";
            case 2:
                return "robot";
            case 3:
                return "blocked";
            case 4:
                return "qc";
            case 5:
                return "anchor";
            default:
                throw null;
        }
    }

    /**
     * Six codes, 1 to 6. Code 1 is "UNKNOWN" and is a valid result, unlike 0 or 7, which throw.
     */
    public static String phoneNumberTypeToString(int type) {
        switch (type) {
            case 1:
                return "UNKNOWN";
            case 2:
                return "APP_SUPPLIED_PHONE_NUMBER";
            case 3:
                return "APP_SUPPLIED_AND_DEVICE_PHONE_NUMBER";
            case 4:
                return "DEVICE_PHONE_NUMBER";
            case 5:
                return "DEVICE_PHONE_NUMBER_AND_APP_NUMBER_NOT_SUPPLIED";
            case 6:
                return "DEVICE_PHONE_NUMBER_NOT_SUPPLIED";
            default:
                throw null;
        }
    }

    /**
     * Holds the same six names as StringConversions.triggerToString; editing one leaves the other
     * unchanged.
     */
    public static String sendTriggerToString(int trigger) {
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
     * Same names as accountTypeToString, but an unlisted code such as 0 returns the four-letter
     * string "null" instead of throwing.
     */
    public static String userTypeToString(int value) {
        switch (value) {
            case 1:
                return "normal";
            case 2:
                return "robot";
            case 3:
                return "blocked";
            case 4:
                return "qc";
            case 5:
                return "anchor";
            default:
                return "null";
        }
    }

    /**
     * Checks 1 first for "OK", then 2 for "BAD_CONFIG"; e.g. 3 fails both tests and yields the
     * string "null".
     */
    public static String configStatusToString(int status) {
        if (status != 1) {
            return status != 2 ? "null" : "BAD_CONFIG";
        }
        return "OK";
    }

    /**
     * Twenty-four codes in alphabetical name order, from 1 "COMMERCE_AUCTION" to 24
     * "TEXT_TECHNICAL_DOC"; 0 or 25 throws.
     */
    public static String pageTypeToString(int type) {
        switch (type) {
            case 1:
                return "COMMERCE_AUCTION";
            case 2:
                return "COMMERCE_BUSINESS";
            case 3:
                return "COMMERCE_OTHER";
            case 4:
                return "COMMERCE_PRODUCT";
            case 5:
                return "COMMERCE_RESTAURANT";
            case 6:
                return "COMMERCE_SERVICE";
            case 7:
                return "COMMERCE_TRAVEL_FLIGHT";
            case 8:
                return "COMMERCE_TRAVEL_HOTEL";
            case 9:
                return "COMMERCE_TRAVEL_OTHER";
            case 10:
                return "GAME_STATE";
            case 11:
                return "MEDIA_IMAGE";
            case 12:
                return "MEDIA_MIXED";
            case 13:
                return "MEDIA_MUSIC";
            case 14:
                return "MEDIA_OTHER";
            case 15:
                return "MEDIA_VIDEO";
            case 16:
                return "OTHER";
            case 17:
                return "TEXT_ARTICLE";
            case 18:
                return "TEXT_BLOG";
            case 19:
                return "TEXT_OTHER";
            case 20:
                return "TEXT_RECIPE";
            case 21:
                return "TEXT_REVIEW";
            case 22:
                return "TEXT_SEARCH_RESULTS";
            case 23:
                return "TEXT_STORY";
            case 24:
                return "TEXT_TECHNICAL_DOC";
            default:
                throw null;
        }
    }

    /**
     * The nested conditional tests 2 before 3, so 2 gives "ERROR" and 3 gives "LOADING". Code 1 is
     * "SUCCESS", and any other code, e.g. 4, gives "null".
     */
    public static String loadStateToString(int loadState) {
        if (loadState != 1) {
            return loadState != 2 ? loadState != 3 ? "null" : "LOADING" : "ERROR";
        }
        return "SUCCESS";
    }
}
