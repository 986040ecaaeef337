/*
 * Builds a snapshot of facts about the installed app and caches it in a lazily created singleton.
 * The facts are the user bucket, fixed channel, package and version values, an MD5 of the APK
 * file, the signing MD5 and the installer package. Every public getter goes through the
 * synchronized getCachedInfo. That method builds the snapshot on first use, and again whenever
 * needUpdate is set, while refresh rebuilds it at once. The APK hash is kept in
 * DeviceUtils.cachedString after it is first computed, so later rebuilds reuse it instead of
 * reading the file again.
 */
package com.live.videochat.model;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.live.videochat.App;
import com.live.videochat.utility.DeviceUtils;

import java.io.File;

import country.CountryCodes;
import app.analytics3.EventTracker;

public class ClientInfoCache {

    /**
     * Created by get on first call.
     */
    private static ClientInfoCache instance;
    private CachedInfo cachedInfo;

    /**
     * Inner class with a private constructor, so only ClientInfoCache creates snapshots; its
     * setters stay public, and getSignatureMD5(true) uses one to patch the cached value.
     */
    public class CachedInfo {
        private String channel;
        private String fileMD5;
        private String pkgName;
        private String signatureMD5;
        private int versionCode;
        private String versionName;
        private String installerPackageName;
        private int userGroupId;
        private boolean debug;

        private CachedInfo() {
        }

        @Override
        public String toString() {
            return "CachedInfo{" +
                    ", channel='" + channel + '\'' +
                    ", fileMD5='" + fileMD5 + '\'' +
                    ", pkgName='" + pkgName + '\'' +
                    ", signatureMD5='" + signatureMD5 + '\'' +
                    ", versionCode=" + versionCode +
                    ", versionName='" + versionName + '\'' +
                    ", installerPackageName=" + installerPackageName +
                    ", userGroupId=" + userGroupId +
                    ", debug=" + debug +
                    '}';
        }

        public String getChannel() {
            return channel;
        }

        public String getFileMD5() {
            return fileMD5;
        }

        public String getInstallerPackageName() {
            return installerPackageName;
        }

        public String getPkgName() {
            return pkgName;
        }

        public String getSignatureMD5() {
            return signatureMD5;
        }

        public int getUserGroupId() {
            return userGroupId;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public boolean isDebug() {
            return debug;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setDebug(boolean debug) {
            this.debug = debug;
        }

        public void setFileMD5(String fileMD5) {
            this.fileMD5 = fileMD5;
        }

        public void setInstallerPackageName(String installerPackageName) {
            this.installerPackageName = installerPackageName;
        }

        public void setPkgName(String pkgName) {
            this.pkgName = pkgName;
        }

        public void setSignatureMD5(String signatureMD5) {
            this.signatureMD5 = signatureMD5;
        }

        public void setUserGroupId(int userGroupId) {
            this.userGroupId = userGroupId;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }
    }

    private ClientInfoCache() {
    }


    private CachedInfo buildCachedInfo(Context context) {
        CachedInfo cachedInfo = new CachedInfo();
        // The group id comes from the analytics user bucket for this context.
        cachedInfo.setUserGroupId(EventTracker.getUserBucket(context));
        cachedInfo.setChannel("B1");
        cachedInfo.setPkgName("com.live.videochat.india");

        // Version code and name are fixed values here, not read from the PackageInfo fetched
        // below.
        cachedInfo.setVersionCode(34);
        cachedInfo.setVersionName("1.0.6652");


        PackageManager pm = context.getPackageManager();

        try {
            // If this lookup or the hashing throws, the exception is printed and fileMD5 stays
            // null rather than empty, because setFileMD5 is never reached.
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);


            String fileMd5 = "";
            // A hash already stored in DeviceUtils.cachedString is reused, so the APK is hashed
            // only while that string is empty.
            if (!TextUtils.isEmpty(DeviceUtils.cachedString)) {
                fileMd5 = DeviceUtils.cachedString;
            } else {
                File sourceFile = new File(packageInfo.applicationInfo.sourceDir);
                fileMd5 = CountryCodes.getFileMd5(sourceFile);
                DeviceUtils.cachedString = fileMd5;
            }
            cachedInfo.setFileMD5(checkNull(fileMd5));
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Outside the try, so an exception here reaches the caller of getCachedInfo or refresh.
        String md5 = DeviceUtils.getSignatureMd5(App.instance);
        cachedInfo.setSignatureMD5(checkNull(md5));

        // A null installer, as returned for apps not installed through a store, becomes an empty
        // string.
        cachedInfo.setInstallerPackageName(checkNull(pm.getInstallerPackageName("com.live.videochat.india")));


        cachedInfo.setDebug(false);

        return cachedInfo;
    }

    /**
     * The lock is taken only while no instance exists; the second null check stops two threads
     * that both saw null from creating two instances.
     */
    public static ClientInfoCache get() {
        if (instance == null) {
            synchronized (ClientInfoCache.class) {
                if (instance == null) {
                    instance = new ClientInfoCache();
                }
            }
        }
        return instance;
    }


    /**
     * Setting this makes the next getter rebuild the snapshot; getCachedInfo clears it again after
     * rebuilding.
     */
    private boolean needUpdate = false;

    public boolean isNeedUpdate() {
        return needUpdate;
    }

    public void setNeedUpdate(boolean needUpdate) {
        this.needUpdate = needUpdate;
    }

    /**
     * Synchronized on the singleton, so concurrent first calls build the snapshot once and do not
     * race with refresh.
     */
    private synchronized CachedInfo getCachedInfo() {
        if (cachedInfo == null || needUpdate) {
            cachedInfo = buildCachedInfo(App.instance);
            needUpdate = false;
        }
        return cachedInfo;
    }


    public String getSignatureMD5() {
        return getCachedInfo().getSignatureMD5();
    }

    public synchronized void refresh() {
        cachedInfo = buildCachedInfo(App.instance);
        needUpdate = false;
    }

    /**
     * With force false the cached value is returned even if empty. With force true and an empty
     * cached value, the signature is read again and written into the snapshot; if it is still
     * empty, "" is stored and returned.
     */
    public String getSignatureMD5(boolean force) {

        String md5 = getCachedInfo().getSignatureMD5();
        if (invalid(md5) && force) {
            md5 = DeviceUtils.getSignatureMd5(App.instance);
            md5 = checkNull(md5);
            getCachedInfo().setSignatureMD5(md5);

        }
        return md5;
    }

    /**
     * Turns null or empty into "", so the signature and installer fields are never null; fileMD5
     * can still be null after a failed lookup.
     */
    private String checkNull(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        return str;
    }

    /**
     * True for null or an empty string.
     */
    private boolean invalid(String str) {
        return TextUtils.isEmpty(str) || TextUtils.equals(str, "");
    }

    public String getChannel() {
        return getCachedInfo().getChannel();
    }

    public String getFileMD5() {
        return getCachedInfo().getFileMD5();
    }

    public String getInstallerPackageName() {
        return getCachedInfo().getInstallerPackageName();
    }

    public String getPkgName() {
        return getCachedInfo().getPkgName();
    }

    public int getUserGroupId() {
        return getCachedInfo().getUserGroupId();
    }

    public int getVersionCode() {
        return getCachedInfo().getVersionCode();
    }

    public String getVersionName() {
        return getCachedInfo().getVersionName();
    }

    public boolean isDebug() {
        return getCachedInfo().isDebug();
    }
}
