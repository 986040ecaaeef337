package app.chat.message.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import org.json.JSONArray;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.account.AccountManager;

/** Small helpers of the help chat: text checks, hashes, image paths and sizes. */
public final class CommonUtils {
    /** Upload progress (0 to 100) of pictures being sent, by their local path. */
    public static final Map<String, Integer> progress = new ConcurrentHashMap<>();

    private CommonUtils() {
    }

    /** True when a is not null and equals b. */
    public static boolean equalsNonNull(String a, String b) {
        return a != null && a.equals(b);
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /** True for null, empty or only white space. */
    public static boolean isBlank(String text) {
        return text == null || text.trim().length() == 0;
    }

    /** "zh-CN" becomes "zh_CN"; null becomes "en". */
    public static String normalizeLocale(String locale) {
        if (locale == null || locale.isEmpty()) {
            return "en";
        }
        return locale.replace('-', '_');
    }

    public static String md5(String text) {
        return digest("MD5", text);
    }

    public static String hash(String text) {
        return digest("SHA-1", text);
    }

    private static String digest(String algorithm, String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            byte[] bytes = digest.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    public static void removeProgress(String key) {
        if (key != null) {
            progress.remove(key);
        }
    }

    /** The file path behind a picked content or file uri, or null. */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (RuntimeException e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /** The largest power of two that keeps the decoded image at least the requested size. */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    public static JSONArray toJsonArray(Collection<?> values) {
        JSONArray array = new JSONArray();
        if (values != null) {
            for (Object value : values) {
                array.put(value);
            }
        }
        return array;
    }

    /** True when the account holds at least price coins. */
    public static boolean isCoinsEnough(long price) {
        return AccountManager.getInstance().getGemsBalance() >= price;
    }

    public static boolean isCoinsEnough(String price) {
        try {
            return isCoinsEnough(Long.parseLong(price.trim()));
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** Stops the attention animation of a button once it is tapped. */
    public static void cancelViewAnimation(View view) {
        if (view != null) {
            view.clearAnimation();
        }
    }

    public static void handleViewClick(View view) {
        cancelViewAnimation(view);
    }

    /** The build id string resource the build tools write, or null. */
    public static String getBuildId(Context context) {
        int id = context.getResources().getIdentifier("com.crashlytics.android.build_id", "string", context.getPackageName());
        if (id == 0) {
            id = context.getResources().getIdentifier("io.fabric.android.build_id", "string", context.getPackageName());
        }
        return id == 0 ? null : context.getResources().getString(id);
    }

    public static SharedPreferences getSharedPrefs(Context context) {
        return context.getSharedPreferences("com.crashlytics.prefs", Context.MODE_PRIVATE);
    }

    /** A bool resource by name, else false. */
    public static boolean getBooleanResourceValue(Context context, String name) {
        if (context == null) {
            return false;
        }
        int id = context.getResources().getIdentifier(name, "bool", context.getPackageName());
        if (id != 0) {
            return context.getResources().getBoolean(id);
        }
        id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id != 0 && Boolean.parseBoolean(context.getString(id));
    }
}
