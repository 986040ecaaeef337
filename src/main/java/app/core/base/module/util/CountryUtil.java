package app.core.base.module.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import country.CountryCodes;
import util.CountryFlags;

/**
 * Country display helpers, price units and small intent/activity checks.
 */
public final class CountryUtil {

    private CountryUtil() {
    }

    /** The country's display name for its ISO code ("" for none). */
    public static String lookupCountryEntry(String countryCode) {
        return CountryCodes.getCountryName(countryCode);
    }

    public static int getCountryFlagRes(String countryCode) {
        return CountryFlags.getFlagResId(countryCode);
    }

    /** A price in micros (millionths) as units: 1990000 gives 1.99. */
    public static double convertMicrosToUnit(long micros) {
        return micros / 1000000.0;
    }

    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static String getIntentExtra(Intent intent, String key) {
        return intent == null ? null : intent.getStringExtra(key);
    }

    /** The "source" entry of the extras, or null. */
    public static String getSourceFromBundle(Bundle extras) {
        return extras == null ? null : extras.getString("source");
    }
}
