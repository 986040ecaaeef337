package net.garrimex.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

// Stand-in for the GarriMex support SDK's device id helper, which no registry serves: a random id kept in the app's preferences.
public final class DeviceUuidFactory {
    private DeviceUuidFactory() {
    }

    public static synchronized String id(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences prefs = context.getSharedPreferences("garrimex_device", Context.MODE_PRIVATE);
        String id = prefs.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("device_id", id).apply();
        }
        return id;
    }
}
