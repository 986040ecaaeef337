/*
 * Collects one snapshot of device, locale, network, location, screen and build details and hands
 * out its fields through getters. A single process-wide instance holds that snapshot. The first
 * getter call builds it lazily from App.instance, refresh() rebuilds it, and clean() drops it so
 * the next read rebuilds it. Building throws a RuntimeException on the main looper thread, so the
 * first read, any read after clean(), and every refresh() must run on a background thread. Once
 * built, the snapshot changes only through getAndroidId(true) and setConfigLanguage.
 */
package com.live.videochat.model;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.live.videochat.App;
import com.live.videochat.utility.DeviceUtils;
import com.live.videochat.utility.Pair2;

import java.net.NetworkInterface;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;

import app.config.AppConfig;

public class DeviceInfoCache {

    /**
     * Created on the first get() call; there is no other way to obtain an instance because the
     * constructor is private.
     */
    private static DeviceInfoCache instance = null;

    /**
     * Null until the first read and again after clean(); every read and replace of it happens
     * inside a method synchronized on this instance.
     */
    private CachedInfo cachedInfo;

    /**
     * Double-checked creation: the outer test skips locking once the instance exists, and the
     * inner test stops two racing threads from each creating one.
     */
    public static DeviceInfoCache get() {
        if (instance == null) {
            synchronized (DeviceInfoCache.class) {
                if (instance == null) {
                    instance = new DeviceInfoCache();
                }
            }
        }
        return instance;
    }

    /**
     * Because this is synchronized and the build runs while holding the lock, concurrent first
     * readers build the snapshot once and the others wait for it. Calling this first on the UI
     * thread throws, because buildCachedInfo rejects that thread.
     */
    private synchronized CachedInfo getCachedInfo() {
        if (cachedInfo == null) {
            cachedInfo = buildCachedInfo(App.instance);
        }
        return cachedInfo;
    }

    /**
     * The snapshot is not rebuilt here; the next getter rebuilds it, so that getter must not run
     * on the UI thread.
     */
    public synchronized void clean() {
        if (cachedInfo != null) {
            cachedInfo = null;
        }
    }

    private DeviceInfoCache() {
    }

    /**
     * Returns the cached id. If it is empty and isFill is true, the id is queried from DeviceUtils
     * again, normalised to "" if still empty, and stored so later calls see it. With isFill false
     * an empty id is returned without a retry.
     */
    public String getAndroidId(boolean isFill) {
        String value = getCachedInfo().getAndroidId();
        if (invalid(value) && isFill) {
            value = DeviceUtils.getDeviceIdOrUuid(App.instance);
            value = checkNull(value);
            getCachedInfo().setAndroidId(value);
        }
        return value;
    }

    /**
     * Rebuilds unconditionally, so it must be called off the UI thread. It returns the snapshot's
     * toString(), which CachedInfo does not override.
     */
    public synchronized String refresh() {
        cachedInfo = buildCachedInfo(App.instance);
        return cachedInfo.toString();
    }

    /**
     * Nearly every string field goes through checkNull, so a null or empty source value is stored
     * as "". The Build values are stored as given, and imei is always "".
     */
    private CachedInfo buildCachedInfo(Context context) {
        if (!isUiThread()) {
            // When no telephony service is returned, netCarrier is left null and networkCountry
            // becomes "".
            TelephonyManager tm = (TelephonyManager) context.getSystemService("phone");
            DeviceInfoCache.CachedInfo cachedInfo = new DeviceInfoCache.CachedInfo();
            cachedInfo.setAndroidId(checkNull(DeviceUtils.getDeviceIdOrUuid(context)));
            cachedInfo.setConfigLanguage(checkNull(DeviceUtils.getCurrentLocaleTag()));
            String netOpCountry = "";
            if (tm != null) {
                cachedInfo.setNetCarrier(checkNull(tm.getNetworkOperatorName()));
                netOpCountry = checkNull(tm.getNetworkCountryIso());
            }

            cachedInfo.setNetworkCountry(netOpCountry);
            Object connectivityService = App.instance.getSystemService("connectivity");
            // Stays -1 when there is no ConnectivityManager or no active network; otherwise it
            // holds the active network's getType() value.
            int activeNetType = -1;
            if (connectivityService != null && connectivityService instanceof ConnectivityManager) {
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) connectivityService).getActiveNetworkInfo();
                if (activeNetworkInfo != null) {
                    activeNetworkInfo.getType();
                    activeNetType = activeNetworkInfo.getType();
                }
            }

            cachedInfo.setNetworkType(activeNetType);
            cachedInfo.setDeviceCountry(checkNull(DeviceUtils.detectCountryCode()));
            cachedInfo.setFingerprint(Build.FINGERPRINT);
            cachedInfo.setImei("");
            cachedInfo.setLocalLanguage(checkNull(Locale.getDefault().getLanguage()));

            String strMacAddress = "";

            // MAC address of the wlan0 interface, formatted as XX:XX:...
            try {
                // Only the first interface named wlan0, in any letter case, is used. If that
                // interface reports no hardware address, the loop stops and the MAC stays "".
                for (NetworkInterface iface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                    if (iface.getName().equalsIgnoreCase("wlan0")) {
                        byte[] address = iface.getHardwareAddress();
                        if (address == null) {
                            break;
                        }

                        StringBuilder buf = new StringBuilder();

                        // Each byte becomes two uppercase hex digits and a colon; for example,
                        // bytes 0x0A and 0x1B give "0A:1B:".
                        for (int i = 0; i < address.length; ++i) {
                            buf.append(String.format("%02X:", address[i]));
                        }

                        // Drops the trailing colon, so "0A:1B:" becomes "0A:1B"; an empty address
                        // leaves the buffer empty and skips this.
                        if (buf.length() > 0) {
                            buf.deleteCharAt(buf.length() - 1);
                        }

                        strMacAddress = buf.toString();
                        break;
                    }
                }
            } catch (Exception e) {
            }

            // The MAC is "" when there is no wlan0 interface or no hardware address, or when any
            // exception is thrown while enumerating interfaces, because strMacAddress is assigned
            // only after a full build.
            cachedInfo.setMac(checkNull(strMacAddress));
            cachedInfo.setModel(Build.MODEL);
            cachedInfo.setOsVersion(Build.VERSION.RELEASE);
            cachedInfo.setProduct(Build.PRODUCT);
            cachedInfo.setSdkInt(Build.VERSION.SDK_INT);
            cachedInfo.setVendor(Build.MANUFACTURER);

            cachedInfo.setTimezoneId(checkNull(Calendar.getInstance().getTimeZone().getID()));
            // Raw offset in milliseconds, without daylight saving; a zone at UTC+5:30 gives
            // 19800000.
            cachedInfo.setTimezoneOffset(Calendar.getInstance().getTimeZone().getRawOffset());

            // With no known coordinates, latitude and longitude keep their default 0.0.
            Pair2 latlng = DeviceUtils.getLastKnownCoordinates(context);
            if (latlng != null) {
                cachedInfo.setLatitude((Double) latlng.first);
                cachedInfo.setLongitude((Double) latlng.second);
            }

            cachedInfo.setGpCurrency(AppConfig.getInstance().getString("gp_currency", ""));

            // densityDpi is the screen density in dots per inch; height and width are in pixels.
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            int density = dm.densityDpi;
            cachedInfo.setDensity(density);
            cachedInfo.setScreenHeight(dm.heightPixels);
            cachedInfo.setScreenWidth(dm.widthPixels);

            return cachedInfo;
        } else {
            throw new RuntimeException("buildCachedInfo must be run on a non-ui thread");
        }
    }

    /**
     * Maps both null and "" to "" and returns any other string unchanged.
     */
    private String checkNull(String what) {
        return TextUtils.isEmpty(what) ? "" : what;
    }

    /**
     * True for null or "".
     */
    private boolean invalid(String val) {
        return TextUtils.isEmpty(val) || TextUtils.equals(val, "");
    }

    /**
     * A background thread with no looper gets null from myLooper(), so it counts as not the UI
     * thread.
     */
    private boolean isUiThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Each getter below goes through getCachedInfo, so whichever one is called first may build the
     * snapshot and then must run off the UI thread.
     */
    public String getConfigLanguage() {
        return getCachedInfo().getConfigLanguage();
    }

    public int getDensity() {
        return getCachedInfo().getDensity();
    }

    public String getDeviceCountry() {
        return getCachedInfo().getDeviceCountry();
    }

    public String getFingerprint() {
        return getCachedInfo().getFingerprint();
    }

    public String getGpCurrency() {
        return getCachedInfo().getGpCurrency();
    }

    public String getImei() {
        return getCachedInfo().getImei();
    }

    /**
     * 0.0 when no coordinates were known at build time.
     */
    public double getLatitude() {
        return getCachedInfo().getLatitude();
    }

    public String getLocalLanguage() {
        return getCachedInfo().getLocalLanguage();
    }

    public double getLongitude() {
        return getCachedInfo().getLongitude();
    }

    public String getMac() {
        return getCachedInfo().getMac();
    }

    public String getModel() {
        return getCachedInfo().getModel();
    }

    public String getNetCarrier() {
        return getCachedInfo().getNetCarrier();
    }

    public String getNetworkCountry() {
        return getCachedInfo().getNetworkCountry();
    }

    /**
     * -1 when no active network was found at build time.
     */
    public int getNetworkType() {
        return getCachedInfo().getNetworkType();
    }

    public String getOsVersion() {
        return getCachedInfo().getOsVersion();
    }

    public String getProduct() {
        return getCachedInfo().getProduct();
    }

    public int getScreenHeight() {
        return getCachedInfo().getScreenHeight();
    }

    public int getScreenWidth() {
        return getCachedInfo().getScreenWidth();
    }

    public int getSdkInt() {
        return getCachedInfo().getSdkInt();
    }

    public String getTimezoneId() {
        return getCachedInfo().getTimezoneId();
    }

    /**
     * Milliseconds from UTC, taken from the raw offset.
     */
    public int getTimezoneOffset() {
        return getCachedInfo().getTimezoneOffset();
    }

    public String getVendor() {
        return getCachedInfo().getVendor();
    }

    /**
     * Changes only the current snapshot; after refresh(), or after clean() and the next read, the
     * value comes from the device locale again.
     */
    public void setConfigLanguage(String l) {
        getCachedInfo().setConfigLanguage(l);
    }

    /**
     * A plain holder of one snapshot. It is a non-static inner class with a private constructor,
     * so only DeviceInfoCache creates it and each instance keeps a reference to its creator.
     * Fields keep their Java defaults, null or 0, until set.
     */
    public class CachedInfo {

        private String androidId;
        private String configLanguage;
        private int density;
        private String deviceCountry;
        private String fingerprint;
        private String gpCurrency;
        /**
         * Always set to "" by buildCachedInfo.
         */
        private String imei;
        private double latitude;
        private String localLanguage;
        private double longitude;
        private String mac;
        private String model;
        private String netCarrier;
        private String networkCountry;
        /**
         * -1 when no active network was found.
         */
        private int networkType;
        private String osVersion;
        private String product;
        private int screenHeight;
        private int screenWidth;
        private int sdkInt;
        private String timezoneId;
        private int timezoneOffset;
        private String vendor;

        private CachedInfo() {
        }

        public String getAndroidId() {
            return this.androidId;
        }

        public String getConfigLanguage() {
            return this.configLanguage;
        }

        public int getDensity() {
            return this.density;
        }

        public String getDeviceCountry() {
            return this.deviceCountry;
        }

        public String getFingerprint() {
            return this.fingerprint;
        }

        public String getGpCurrency() {
            return this.gpCurrency;
        }

        public String getImei() {
            return this.imei;
        }

        public double getLatitude() {
            return this.latitude;
        }

        public String getLocalLanguage() {
            return this.localLanguage;
        }

        public double getLongitude() {
            return this.longitude;
        }

        public String getMac() {
            return this.mac;
        }

        public String getModel() {
            return this.model;
        }

        public String getNetCarrier() {
            return this.netCarrier;
        }

        public String getNetworkCountry() {
            return this.networkCountry;
        }

        public int getNetworkType() {
            return this.networkType;
        }

        public String getOsVersion() {
            return this.osVersion;
        }

        public String getProduct() {
            return this.product;
        }

        public int getScreenHeight() {
            return this.screenHeight;
        }

        public int getScreenWidth() {
            return this.screenWidth;
        }

        public int getSdkInt() {
            return this.sdkInt;
        }

        public String getTimezoneId() {
            return this.timezoneId;
        }

        public int getTimezoneOffset() {
            return this.timezoneOffset;
        }

        public String getVendor() {
            return this.vendor;
        }

        public void setAndroidId(String id) {
            this.androidId = id;
        }

        public void setConfigLanguage(String l) {
            this.configLanguage = l;
        }

        public void setDensity(int density) {
            this.density = density;
        }

        public void setDeviceCountry(String c) {
            this.deviceCountry = c;
        }

        public void setFingerprint(String f) {
            this.fingerprint = f;
        }

        public void setGpCurrency(String c) {
            this.gpCurrency = c;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public void setLatitude(double lat) {
            this.latitude = lat;
        }

        public void setLocalLanguage(String l) {
            this.localLanguage = l;
        }

        public void setLongitude(double lng) {
            this.longitude = lng;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public void setModel(String m) {
            this.model = m;
        }

        public void setNetCarrier(String carrier) {
            this.netCarrier = carrier;
        }

        public void setNetworkCountry(String c) {
            this.networkCountry = c;
        }

        public void setNetworkType(int networkType) {
            this.networkType = networkType;
        }

        public void setOsVersion(String osVersion) {
            this.osVersion = osVersion;
        }

        public void setProduct(String p) {
            this.product = p;
        }

        public void setScreenHeight(int height) {
            this.screenHeight = height;
        }

        public void setScreenWidth(int width) {
            this.screenWidth = width;
        }

        public void setSdkInt(int sdkInt) {
            this.sdkInt = sdkInt;
        }

        public void setTimezoneId(String id) {
            this.timezoneId = id;
        }

        public void setTimezoneOffset(int offset) {
            this.timezoneOffset = offset;
        }

        public void setVendor(String vendor) {
            this.vendor = vendor;
        }
    }

}
