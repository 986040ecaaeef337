/*
 * Static helpers that read device, locale, network, package and time facts, mostly through the
 * app-wide App.instance context or a passed Context. getCountryFromLocation tries three sources in
 * turn: the newest last-known location, reverse-geocoded; then the telephony network and SIM
 * country; then the default locale. getDeviceId builds on getAndroidId, which falls back from
 * secure settings to system settings to the build serial read by reflection. getAppSignatureMd5
 * caches its hex digest in the public static signatureMd5 field, so later calls skip the package
 * lookup. Several methods are thin aliases of others, such as dp2px, isDebugMode and
 * isNetworkAvailable.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.LocaleList;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.utility.LocaleSetter;

import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Pattern;

public class DeviceUtils {

    // The compiled pattern is not kept.
    static {
        Pattern.compile("(?<=packageName\\=)[^\\&]*");
    }


    /**
     * Reads the country from the app resources' configuration locale, which can differ from
     * Locale.getDefault, the last fallback in getCountryFromLocation.
     */
    public static String getCountry2() {
        return App.instance.getResources().getConfiguration().locale.getCountry();
    }

    /**
     * The result is never null, because the last fallback is the default locale's country, which
     * may be an empty string. Only the telephony codes are uppercased here; a geocoder code is
     * returned as the geocoder gave it.
     */
    public static String getCountryFromLocation() {

        // Across all enabled providers, the fix with the latest timestamp is kept. A provider
        // whose lookup throws, for example with a SecurityException, is skipped, and the loop goes
        // on.
        android.location.Location bestLocation = null;
        final LocationManager locationManager = (LocationManager) App.instance.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            List<String> matchingProviders = null;
            try {
                matchingProviders = locationManager.getProviders(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (matchingProviders != null) {
                for (int i = 0; i < matchingProviders.size(); i++) {
                    String provider = matchingProviders.get(i);
                    android.location.Location location = null;
                    try {
                        location = locationManager.getLastKnownLocation(provider);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (location != null) {
                        // Only a strictly later time replaces the current best, so on equal times
                        // the provider that came earlier in the list wins.
                        if (bestLocation == null || location.getTime() > bestLocation.getTime()) {
                            bestLocation = location;
                        }
                    }
                }
            }
        }

        String countryCode = null;
        try {
            // Without a best location, or on a device where Geocoder.isPresent is false, this
            // block is skipped and the telephony fallback runs.
            if (bestLocation != null && Geocoder.isPresent()) {
                final Geocoder gcd = new Geocoder(App.instance.getApplicationContext(), Locale.ENGLISH);
                // At most one address is requested, and the call is synchronous, so it can block
                // while the geocoder resolves the coordinates.
                final List<Address> addresses = gcd.getFromLocation(bestLocation.getLatitude(), bestLocation.getLongitude(), 1);
                if (addresses != null) {
                    for (int i = 0; i < addresses.size(); i++) {
                        Address address = addresses.get(i);
                        if (address != null) {
                            countryCode = address.getCountryCode();
                            // A code containing any digit, such as "419", is set back to null so
                            // that the telephony fallback runs; a letter code such as "IN" is
                            // kept.
                            boolean ok = countryCode != null && Pattern.compile(".*\\d+.*").matcher(countryCode).matches();
                            if (ok) {
                                countryCode = null;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // In the telephony fallback, the network country is read only on non-CDMA phones, and the
        // SIM country is tried when that is empty. Both are uppercased with Locale.US, so "in"
        // becomes "IN".
        if (TextUtils.isEmpty(countryCode)) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) App.instance.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
                if (telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {
                    countryCode = telephonyManager.getNetworkCountryIso();
                    if (!TextUtils.isEmpty(countryCode)) {
                        countryCode = countryCode.toUpperCase(Locale.US);
                    }
                }
                if (TextUtils.isEmpty(countryCode)) {
                    countryCode = telephonyManager.getSimCountryIso();
                    if (!TextUtils.isEmpty(countryCode)) {
                        countryCode = countryCode.toUpperCase(Locale.US);
                    }
                }
            } catch (Exception e) {
                // A missing telephony service, which would throw on first use, or any other error
                // lands here, and the locale fallback below still runs.
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(countryCode)) {
                countryCode = Locale.getDefault().getCountry();
            }
        }
        return countryCode;
    }

    /**
     * Fixed to false, so isDebugMode also always returns false.
     */
    public static boolean isDebug() {
        return false;
    }

    /** dp in pixels at the app's density. */
    public static int dp2px(int dp) {
        return dpToPx(App.instance, dp);
    }

    /** The same as isDebug. */
    public static boolean isDebugMode() {
        return isDebug();
    }

    /** The installed package's info, or null when it is not installed. */
    public static android.content.pm.PackageInfo getPackageInfo(Context context, String packageName) {
        return com.live.videochat.utility.DeviceUtils.getPackageInfoSafe(context, packageName);
    }

    /**
     * Alias of isNetworkConnected, including its false result for a null context.
     */
    public static boolean isNetworkAvailable(Context context) {
        return isNetworkConnected(context);
    }

    public static int getDimenPixelSize(int id) {
        return dpToPx(App.instance, id);
    }

    /**
     * When no Android ID or serial is found, a fresh random UUID is returned. That UUID is not
     * stored anywhere, so each such call returns a different value.
     */
    public static String getDeviceId(Context context) {
        String deviceId = getAndroidId(context);
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString();
        }
        return deviceId;
    }

    /**
     * Returns the label the package manager shows for this app's own package.
     */
    public static String getAppName(Context context) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 16384);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApplicationInfo applicationInfo = packageInfo.applicationInfo;
        return (String) context.getPackageManager().getApplicationLabel(applicationInfo);
    }

    public static int getScreenHeight() {
        return App.instance.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth() {
        return App.instance.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Encodes the device zone's offset as "GMT", then a sign digit ("1" ahead of GMT, "0" behind),
     * then two hour digits. The "Z" pattern gives, for example, "+0530"; stripping the sign leaves
     * "0530", whose first two characters give "GMT105", and "-0800" gives "GMT008". Minutes are
     * dropped.
     */
    public static String getTimeZoneCode() {
        StringBuilder sb = new StringBuilder();
        sb.append("GMT");
        // The Date is only an instant. The formatter below renders it in the default time zone, so
        // the calendar's GMT zone does not change the offset that is printed.
        Date today = Calendar.getInstance(TimeZone.getTimeZone("GMT"),
                Locale.getDefault()).getTime();
        String offset = new SimpleDateFormat("Z").format(today);
        if (offset.contains("+")) {
            sb.append("1");
        } else if (offset.contains("-")) {
            sb.append("0");
        } else {
            sb.append("2");
        }
        sb.append(offset.replace("-", "").replace("+", "").substring(0, 2));
        // Compares two constants, so this branch never runs.
        if (TextUtils.equals("B1", "B0")) {
            return "GMTTEST";
        }
        return sb.toString();
    }

    /**
     * Calendar millis count from the epoch, so this equals System.currentTimeMillis(); the UTC
     * zone affects only field reads, which are not made here.
     */
    public static long currentUtcMillis() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        return calendar.getTimeInMillis();
    }

    /**
     * Uses the locale chosen through LocaleSetter, not the system default; an Arabic or Hebrew
     * active locale gives true.
     */
    public static boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(LocaleSetter.getInstance().getActiveLocale())
                == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Returns the hex MD5 of the first signing certificate, in uppercase via Md5Utils.toHex. A
     * non-empty cached value is returned at once. If digesting throws, null is stored and
     * returned, and the next call tries again, because TextUtils.isEmpty treats null as empty.
     */
    public static String getAppSignatureMd5(Context context) {
        if (!TextUtils.isEmpty(signatureMd5)) {
            return signatureMd5;
        }
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (packageInfo != null && packageInfo.signatures != null && packageInfo.signatures.length > 0) {
                // Only the first entry of the signatures array is hashed.
                byte[] sigBytes = packageInfo.signatures[0].toByteArray();
                String md5 = null;
                try {
                    final MessageDigest md = MessageDigest.getInstance("MD5");
                    md.update(sigBytes);
                    md5 = Md5Utils.toHex(md.digest());
                } catch (Throwable th) {

                }
                signatureMd5 = md5;
            }
        } catch (Exception ignore) {

        }
        return signatureMd5;
    }

    /**
     * Returns false for a null context, a missing service, no active network, or any exception. It
     * also returns true while a network is still connecting, not only once it is connected.
     */
    public static boolean isNetworkConnected(Context context) {
        if (null == context) {
            return false;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (null == cm) {
                return false;
            }
            NetworkInfo netWorkInfo = cm.getActiveNetworkInfo();
            if (null != netWorkInfo && netWorkInfo.isConnectedOrConnecting()) {
                return true;
            }
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * Unlike isNetworkConnected, there is no null check on the context and no catch, so exceptions
     * reach the caller. The result is true only for an active Wi-Fi network that is connected or
     * connecting.
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo == null) {
            return false;
        }
        return networkInfo.getType() == ConnectivityManager.TYPE_WIFI
                && networkInfo.isConnectedOrConnecting();
    }

    /**
     * On Android N and later, returns a new context whose configuration holds only the first entry
     * of LocaleList.getDefault(), replacing the context's own locales. Below N the same context is
     * returned unchanged.
     */
    public static Context withDefaultLocale(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            final Locale targetLocale = LocaleList.getDefault().get(0);
            // The configuration is copied, so the resources of the context passed in keep their
            // original configuration.
            final Configuration configuration = new Configuration(context.getResources().getConfiguration());
            configuration.setLocales(new LocaleList(targetLocale));
            return context.createConfigurationContext(configuration);
        }
        return context;
    }

    /**
     * Returns the current time as "yyyy-MM-dd HH:mm:ss" in UTC.
     */
    public static String currentTimestampString() {
        return formatUtcDateTime(System.currentTimeMillis());
    }

    /**
     * Gives a float with no rounding; 1.5 dp at density 2 gives 3.0.
     */
    public static float dpToPxFloat(Context context, float dpValue) {
        return android.util.TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics());
    }

    public static String getLanguageCode() {
        return LocaleSetter.getInstance().getActiveLocale().getLanguage();
    }

    /** dp to px with the app's resources. */
    public static int dpToPx(int dp) {
        return dpToPx(App.instance, dp);
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest value for non-negative input: 10 dp at
     * density 2.625 gives 26.25 + 0.5 = 26.75, which becomes 26.
     */
    public static int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) ((float) dp * density + 0.5f);
    }

    /**
     * Returns 0 for a null context; otherwise returns the resource's pixel size, which throws if
     * the id does not exist.
     */
    public static int getDimensionPixelSize2(Context context, int resId) {
        if (context != null) {
            return context.getResources().getDimensionPixelSize(resId);
        } else {
            return 0;
        }
    }

    /**
     * Returns null when the package is not installed or the lookup throws; flags of 0 request only
     * basic package info.
     */
    public static PackageInfo getPackageInfo2(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(packageName, 0);
            return pi;
        } catch (Exception e) {
            return null;
        }

    }

    /**
     * Returns the active locale in Locale.toString form, such as "en_US", or just "hi" when the
     * locale has no country.
     */
    public static String getLocaleString() {
        return LocaleSetter.getInstance().getActiveLocale().toString();
    }

    /**
     * Builds a fixed-offset zone for whole hours: 5 gives 18,000,000 ms and a SimpleTimeZone named
     * after the first available ID with that raw offset, without daylight rules. For an hour count
     * that no zone uses, such as 20, the device's default zone is returned instead, whatever its
     * offset.
     */
    public static TimeZone getTimeZoneByOffset(int offsetHours) {
        TimeZone tz;
        int offsetMills = offsetHours * 60 * 60 * 1000;
        String[] ids = TimeZone.getAvailableIDs(offsetMills);
        if (ids.length == 0) {
            tz = TimeZone.getDefault();
        } else {
            tz = new SimpleTimeZone(offsetMills, ids[0]);
        }
        return tz;
    }

    public static boolean isActivityDestroyed(Activity activity) {
        return activity.isDestroyed();
    }

    /**
     * Formats in UTC, switching to GMT if setting the zone throws; both have a zero offset. Each
     * call builds its own formatter, so concurrent callers share no formatter state.
     */
    public static String formatUtcDateTime(long timestamp) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

        try {
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        } catch (Exception e) {
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        }
        return simpleDateFormat.format(new Date(timestamp));
    }

    /**
     * Produces the same output as formatUtcDateTime for every timestamp.
     */
    public static String formatUtcDateTimeFallback(long timestamp) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

        try {
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        } catch (Exception e) {
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        }
        return simpleDateFormat.format(new Date(timestamp));
    }

    /**
     * Tries the secure ANDROID_ID, then the same key in system settings, then the Build.SERIAL
     * field through reflection. Each step runs only when the one before gave null or empty, and
     * every failure is swallowed, so the result can be null.
     */
    public static String getAndroidId(Context context) {
        String ANDROID_ID = null;
        try {
            ANDROID_ID = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception e) {

        }
        if (TextUtils.isEmpty(ANDROID_ID)) {
            try {
                ANDROID_ID = Settings.System.getString(context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            } catch (Exception e) {

            }
        }
        if (ANDROID_ID == null || ANDROID_ID.length() == 0) {
            try {
                Field field = Build.class.getDeclaredField("SERIAL");
                field.setAccessible(true);
                // SERIAL is a static field, so null is passed as the instance.
                ANDROID_ID = (String) field.get(null);
            } catch (Exception e) {

            }
        }
        return ANDROID_ID;
    }

    /**
     * Formats a string resource with the app name as its first format argument, so a resource such
     * as "Welcome to %1$s" gets app_name filled in.
     */
    public static String getStringWithAppName(Context context, int resId) {
        return context.getString(resId, context.getString(R.string.app_name));
    }

    /**
     * Cache for getAppSignatureMd5; it stays empty until a digest has been stored, and because it
     * is public, any code can overwrite it.
     */
    public static String signatureMd5 = "";
    public static String cachedValue = "";

}
