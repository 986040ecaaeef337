/*
 * Holds an app-update record and converts it to and from JSON strings, with ServerInfo carrying
 * the server's version and download details and the optional migration details. parseJson reads
 * the top-level flags and hands any nested "serverInfo" object to ServerInfo.parseFromJson; toJson
 * and ServerInfo.toJson write the same keys back, so a stored string can be parsed again.
 * ServerInfo can also go through a Parcel, but that carries only four of its fields.
 */
package com.live.videochat.module.upgrade;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields are public and mutable; a new instance holds null and false or zero until set.
 */
public final class UpdateInfo {
    public ServerInfo serverInfo;
    public boolean notifyUpdate;
    public long downloadId;
    public int downloadType;
    public boolean isMigrate;
    public boolean isSelfUpgrade;

    /** parseJson under the name most callers use. */
    public static UpdateInfo fromJson(String json) {
        return parseJson(json);
    }

    /**
     * Returns null on empty input or when any of the five top-level keys is missing or has the
     * wrong type, since each get call throws; a missing "serverInfo" only leaves serverInfo null.
     */
    public static UpdateInfo parseJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        try {
            JSONObject jsonObject = new JSONObject(json);
            boolean notify = jsonObject.getBoolean("notifyUpdate");
            long downloadId = jsonObject.getLong("downloadId");
            int downloadType = jsonObject.getInt("downloadType");
            boolean isMigrate = jsonObject.getBoolean("jk_ismigrate");
            boolean isSelfUpgrade = jsonObject.getBoolean("jk_is_self_upgrade");

            UpdateInfo info = new UpdateInfo();
            info.notifyUpdate = notify;
            info.downloadId = downloadId;
            info.downloadType = downloadType;
            info.isMigrate = isMigrate;
            info.isSelfUpgrade = isSelfUpgrade;

            JSONObject serverObj = jsonObject.optJSONObject("serverInfo");
            if (serverObj != null) {
                info.serverInfo = ServerInfo.parseFromJson(serverObj);
            }
            return info;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Expects a non-null info. Keys go into two separate try blocks, so the self-upgrade flag is
     * still written if a put in the first block throws.
     */
    public static String toJson(UpdateInfo info) {
        JSONObject result = new JSONObject();
        try {
            if (info.serverInfo != null) {
                result.put("serverInfo", ServerInfo.toJson(info.serverInfo));
            }
            result.put("notifyUpdate", info.notifyUpdate);
            result.put("downloadId", info.downloadId);
            result.put("downloadType", info.downloadType);
            result.put("jk_ismigrate", info.isMigrate);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            result.put("jk_is_self_upgrade", info.isSelfUpgrade);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result.toString();
    }

    @Override
    public String toString() {
        // Lists only three scalar fields and serverInfo; the migration and self-upgrade flags are
        // left out.
        return "[downloadId:" + downloadId + " notifyUpdate:" + notifyUpdate + " downloadType:" + downloadType + "] serverInfo-->" + serverInfo;
    }

    /**
     * Groups the upgrade fields and the migration fields, which parseFromJson reads as two
     * independent sets.
     */
    public static class ServerInfo implements Parcelable {
        public int versionCode;
        public String versionName;
        public String downloadUrl;
        public int downloadSize;
        public int displayType;
        public String title;
        public String description;
        public boolean isForceUpgrade;
        public String migrateDescription;
        public String migrateDownUrl;
        public String migrateAppName;
        public String migrateScheme;
        public String migratePkgName;
        public boolean isForceMigrate;

        /**
         * Each group fails on its own. If "title" is missing, the first group is skipped, and a
         * complete migration group still creates an instance holding only migration fields. If
         * both groups fail, the method returns null.
         */
        public static ServerInfo parseFromJson(JSONObject json) {
            ServerInfo info = null;
            try {
                int code = json.getInt("versionCode");
                String name = json.getString("versionName");
                String url = json.getString("downloadUrl");
                int size = json.getInt("downloadSize");
                String title = json.getString("title");
                String description = json.getString("description");
                boolean force = json.getBoolean("isForceUpgrade");
                int display = json.getInt("displayType");

                info = new ServerInfo();
                info.versionCode = code;
                info.versionName = name;
                info.downloadUrl = url;
                info.downloadSize = size;
                info.title = title;
                info.description = description;
                info.isForceUpgrade = force;
                info.displayType = display;
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                String migrateDownUrl = json.getString("jk_migrate_downUrl");
                String migrateDesc = json.getString("jk_migrate_description");
                String scheme = json.getString("jk_scheme");
                String pkgName = json.getString("jk_pkgname");
                String appName = json.getString("jk_app_name");
                boolean forceMigrate = json.getBoolean("jk_is_force_migrate");
                // Reuses the instance from the first group when it was built, so both sets of
                // fields end up on one object.
                if (info == null) {
                    info = new ServerInfo();
                }
                info.migrateDescription = migrateDesc;
                info.migrateDownUrl = migrateDownUrl;
                info.migrateScheme = scheme;
                info.migratePkgName = pkgName;
                info.migrateAppName = appName;
                info.isForceMigrate = forceMigrate;
            } catch (JSONException e) {
                e.printStackTrace();
            }


            return info;
        }

        /**
         * JSONObject.put with a null value removes the key, so a null versionName leaves
         * "versionName" out; parsing that output again then drops the whole first group.
         */
        public static JSONObject toJson(ServerInfo info) {
            JSONObject result = new JSONObject();
            try {
                result.put("versionCode", info.versionCode);
                result.put("versionName", info.versionName);
                result.put("downloadUrl", info.downloadUrl);
                result.put("downloadSize", info.downloadSize);
                result.put("title", info.title);
                result.put("description", info.description);
                result.put("isForceUpgrade", info.isForceUpgrade);
                result.put("displayType", info.displayType);
                result.put("jk_migrate_description", info.migrateDescription);
                result.put("jk_migrate_downUrl", info.migrateDownUrl);
                result.put("jk_app_name", info.migrateAppName);
                result.put("jk_scheme", info.migrateScheme);
                result.put("jk_pkgname", info.migratePkgName);
                result.put("jk_is_force_migrate", info.isForceMigrate);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(versionCode);
            dest.writeString(versionName);
            dest.writeString(downloadUrl);
            dest.writeInt(downloadSize);
        }

        public static final Creator<ServerInfo> CREATOR = new Creator<ServerInfo>() {
            @Override
            public ServerInfo createFromParcel(Parcel in) {
                return new ServerInfo(in);
            }

            @Override
            public ServerInfo[] newArray(int size) {
                return new ServerInfo[size];
            }
        };

        /**
         * Kept for parseFromJson, which fills fields after construction.
         */
        public ServerInfo() {
        }

        public ServerInfo(Parcel parcel) {
            versionCode = parcel.readInt();
            versionName = parcel.readString();
            downloadUrl = parcel.readString();
            downloadSize = parcel.readInt();
        }
    }

    public static final class DownloadFile {
        public String path;
        public int status;
        public long size;

        @Override
        public String toString() {
            // Integer division truncates, so a size of 1536 bytes shows as "1KB".
            return "[path:" + path + " status:" + status + " size:" + size / 1024 + "KB]";
        }
    }
}
