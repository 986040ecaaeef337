package util;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;

import com.live.videochat.App;

import java.util.Locale;

/**
 * Dimension conversion and the flag picture of a country.
 */
public final class CountryFlags {

    private CountryFlags() {
    }

    public static int dpToPx(float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                App.instance.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int dp(float dp) {
        return dpToPx(dp);
    }

    /** The drawable "flag_xx" of the country code (lower case), or 0 when there is none. */
    public static int getFlagResId(String countryCode) {
        if (TextUtils.isEmpty(countryCode)) {
            return 0;
        }
        Context context = App.instance;
        return context.getResources().getIdentifier("flag_" + countryCode.toLowerCase(Locale.US),
                "drawable", context.getPackageName());
    }

    public static int getFlagRes(String countryCode) {
        return getFlagResId(countryCode);
    }

    public static int getCountryFlagRes(String countryCode) {
        return getFlagResId(countryCode);
    }
}
