/*
 * Static helpers for reading device state: network connectivity, locale and layout direction, a
 * device identifier, dp-to-pixel conversion, a country code, UTC timestamp text, screen size, the
 * signing-certificate MD5 and the last known coordinates. Several methods take no Context and read
 * App.instance, so they work only once the application instance is set. The only field any method
 * writes is signatureHash, which getSignatureMd5 fills and then returns on later calls. The
 * locale-tag and RTL checks read LocaleSetter's active locale, while getLocaleCountry reads the
 * resource configuration, so the two can disagree.
 */
package com.live.videochat.utility;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.LocaleList;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.live.videochat.App;

import country.CountryCodes;
import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Pattern;

public final class DeviceUtils {

    public static final String TAG = "DeviceUtils";
    /**
     * Holds the MD5 returned by getSignatureMd5; it stays empty or null until a digest succeeds.
     */
    public static String signatureHash = "";
    public static String cachedString = "";

    static {
        Pattern.compile("(?<=packageName\\=)[^\\&]*");
    }

    /**
     * True for any connected or connecting active network, of any type; a null context, a missing
     * service or any exception gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager == null) {
                return false;
            }

            NetworkInfo mobileInfo = manager.getActiveNetworkInfo();
            return mobileInfo != null && mobileInfo.isConnectedOrConnecting();

        } catch (Exception e) {
            return false;
        }
    }

    /**
     * From API 24, builds a new Context whose configuration carries only the first system locale.
     * The Configuration is copied, so the given context's own configuration is not changed. Below
     * API 24 the context comes back as it was.
     */
    public static Context applySystemLocale(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Locale systemLocale = LocaleList.getDefault().get(0);
            Configuration config = new Configuration(context.getResources().getConfiguration());
            config.setLocales(new LocaleList(systemLocale));
            return context.createConfigurationContext(config);
        }
        return context;
    }

    /**
     * Locale.toString gives the underscore form, e.g. "en_US", not a BCP 47 tag.
     */
    public static String getCurrentLocaleTag() {
        return LocaleSetter.getInstance().getActiveLocale().toString();
    }

    /**
     * Tries the secure ANDROID_ID first, then the System setting with the same key, then
     * Build.SERIAL. Each step swallows its exceptions, so the result can be null or empty when all
     * three fail.
     */
    public static String getDeviceId(Context context) {
        String androidId = null;
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception ignored) {
        }
        if (TextUtils.isEmpty(androidId)) {
            try {
                androidId = Settings.System.getString(context.getContentResolver(),
                        Settings.System.ANDROID_ID);
            } catch (Exception ignored) {
            }
        }
        if (androidId == null || androidId.length() == 0) {
            try {
                // The field is read by reflection, and any failure leaves androidId as it was.
                Field field = Build.class.getDeclaredField("SERIAL");
                field.setAccessible(true);
                androidId = (String) field.get(null);
            } catch (Exception ignored) {
            }
        }
        return androidId;
    }

    /**
     * A fresh random UUID is made on every call that finds no id, so the value is stable only when
     * getDeviceId succeeds.
     */
    public static String getDeviceIdOrUuid(Context context) {
        String deviceId = getDeviceId(context);
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString();
        }
        return deviceId;
    }

    /**
     * No rounding is applied, e.g. 10dp at density 2.0 gives 20.0.
     */
    public static float dipToPx(Context context, float dpValue) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The float result is not rounded.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, metrics);
    }

    /**
     * Adding 0.5 before the int cast rounds halves up for positive values, e.g. 3dp at density 1.5
     * gives 4.5 + 0.5 = 5.0, so 5, and 10dp gives 15.5, so 15.
     */
    public static int dpToPx(Context context, int dpValue) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) (dpValue * metrics.density + 0.5F);
    }

    /**
     * Converts with App.instance's density, so it needs the application instance set.
     */
    public static int dpToPx(int dpValue) {
        return dpToPx(App.instance, dpValue);
    }

    /** The same as dpToPx(int): dp in pixels at the app's density. */
    public static int dpToPxApp(int dpValue) {
        return dpToPx(App.instance, dpValue);
    }

    /**
     * Converts with App.instance, like dpToPx(int).
     */
    public static int dp2px(int dpValue) {
        return dpToPx(App.instance, dpValue);
    }

    /**
     * Reads the configuration locale's country, which can be an empty string.
     */
    public static String getLocaleCountry() {
        return App.instance.getResources().getConfiguration().locale.getCountry();
    }

    // Tries the geocoded newest known location, then the network and SIM country, then the default locale.
    public static String detectCountryCode() {
        // Among the enabled providers, it keeps the fix with the largest getTime. A provider that
        // throws is skipped, and a missing LocationManager skips the location step.
        LocationManager locationManager = (LocationManager) App.instance.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = null;
        Location bestKnownLocation = null;
        if (locationManager != null) {
            try {
                providers = locationManager.getProviders(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (providers != null) {
                for (int i = 0; i < providers.size(); i++) {
                    Location loc = null;
                    try {
                        loc = locationManager.getLastKnownLocation(providers.get(i));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // E.g. a GPS fix at time 1000 and a network fix at 2000 leave the network fix
                    // as best.
                    if (loc != null && (bestKnownLocation == null || loc.getTime() > bestKnownLocation.getTime())) {
                        bestKnownLocation = loc;
                    }
                }
            }
        }
        String country = null;
        try {
            // The geocoder runs only when a location exists and a geocoder is present. It asks for
            // one English result; the code does not upper-case the country code it gets.
            if (bestKnownLocation != null && Geocoder.isPresent()) {
                Geocoder geocoder = new Geocoder(App.instance.getApplicationContext(), Locale.ENGLISH);
                List<Address> addresses = geocoder.getFromLocation(bestKnownLocation.getLatitude(), bestKnownLocation.getLongitude(), 1);
                for (int i = 0; addresses != null && i < addresses.size(); i++) {
                    Address address = addresses.get(i);
                    if (address != null) {
                        country = address.getCountryCode();
                        // The pattern matches any string that contains a digit, so "US" is kept
                        // and "U1" becomes null, passing on to the telephony fallbacks.
                        boolean isNumber = country != null && Pattern.compile(".*\\d+.*").matcher(country).matches();
                        if (isNumber) {
                            country = null;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(country)) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) App.instance.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
                // The network country ISO is skipped on CDMA phones, and the SIM country is tried
                // when the network gives nothing. Both are upper-cased with Locale.US, so "us"
                // becomes "US".
                if (telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {
                    String tmCountry = telephonyManager.getNetworkCountryIso();
                    if (!TextUtils.isEmpty(tmCountry)) {
                        country = tmCountry.toUpperCase(Locale.US);
                    }
                }
                if (TextUtils.isEmpty(country)) {
                    String simCountry = telephonyManager.getSimCountryIso();
                    if (!TextUtils.isEmpty(simCountry)) {
                        country = simCountry.toUpperCase(Locale.US);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The default locale's country is the last fallback and can be "", so the result may
            // be empty.
            if (TextUtils.isEmpty(country)) {
                Locale defaultLocale = Locale.getDefault();
                country = defaultLocale.getCountry();
            }
        }
        return country;
    }

    public static boolean isRtlLayout() {
        return TextUtils.getLayoutDirectionFromLocale(LocaleSetter.getInstance().getActiveLocale()) == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * A new formatter is built on each call, so no formatter instance is shared between calls.
     * E.g. 0 formats as "1970-01-01 00:00:00" in UTC.
     */
    public static String formatTimestamp(long timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        try {
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        } catch (Exception e) {
            sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        }
        return sdf.format(new Date(timestamp));
    }

    /** The same as formatTimestamp. */
    public static String formatTime(long timestamp) {
        return formatTimestamp(timestamp);
    }

    /**
     * Its body is the same as formatTimestamp's: it gives the UTC "yyyy-MM-dd HH:mm:ss" text.
     */
    public static String formatTimestampSafe(long timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        try {
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        } catch (Exception e) {
            sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        }
        return sdf.format(new Date(timestamp));
    }

    /**
     * Pixel height from App.instance's display metrics.
     */
    public static int getScreenHeight() {
        return App.instance.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth() {
        return App.instance.getResources().getDisplayMetrics().widthPixels;
    }

    // MD5 of the first signing certificate, cached once it is non-empty.
    public static String getSignatureMd5(Context context) {
        // A non-empty cached hash is returned at once. A null or empty result is not treated as
        // cached, so the lookup runs again on the next call.
        if (!TextUtils.isEmpty(signatureHash)) {
            return signatureHash;
        }
        try {
            // Flag 64 is PackageManager.GET_SIGNATURES, which fills packageInfo.signatures.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 64);
            if (packageInfo != null && packageInfo.signatures != null && packageInfo.signatures.length > 0) {
                byte[] sigBytes = packageInfo.signatures[0].toByteArray();
                String hash = null;
                try {
                    MessageDigest md = MessageDigest.getInstance("MD5");
                    md.update(sigBytes);
                    hash = CountryCodes.toHexString(md.digest());
                } catch (Throwable ignored) {
                }
                // If the digest throws, hash stays null and the method returns null.
                signatureHash = hash;
            }
        } catch (Exception ignored) {
        }
        return signatureHash;
    }

    /**
     * True only for an active WIFI network that is connected or connecting.
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.getType() == ConnectivityManager.TYPE_WIFI && activeNetwork.isConnectedOrConnecting();
    }

    public static Pair2<Double, Double> getLastKnownCoordinates(Context context) {
        // From API 23, both coarse and fine location must be granted; if either is missing, the
        // method returns null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED || context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            return null;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        Double lat = null;
        Double lon = null;
        if (locationManager != null) {
            try {
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                    if (location != null) {
                        lat = location.getLatitude();
                        lon = location.getLongitude();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            // The network provider is asked only when GPS gave no location.
            if (location == null && locationManager != null && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                if (location != null) {
                    lat = location.getLatitude();
                    lon = location.getLongitude();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Latitude and longitude are set together, so a result exists only when one provider gave
        // a fix.
        return lat == null || lon == null ? null : new Pair2<>(lat, lon);
    }

    /**
     * Any failure, including an unknown package name, gives null.
     */
    public static PackageInfo getPackageInfoSafe(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            return null;
        }
    }
}
