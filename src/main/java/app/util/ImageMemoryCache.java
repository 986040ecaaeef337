/*
 * Shared in-memory LRU cache of bitmaps keyed by string. It is sized to an eighth of the app's
 * memory class, and each entry is measured by its pixel byte count.
 */
package app.util;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;

import com.live.videochat.App;

public class ImageMemoryCache {
    public static ImageMemoryCache instance;
    public androidx.collection.LruCache<String, Bitmap> bitmapCache;

    /**
     * Synchronized on the class, so concurrent first calls create only one object.
     */
    public static synchronized ImageMemoryCache getInstance() {
        if (instance == null) {
            instance = new ImageMemoryCache();
        }
        return instance;
    }

    public ImageMemoryCache() {
        ActivityManager activityManager = (ActivityManager) App.instance
                .getSystemService(Context.ACTIVITY_SERVICE);
        int memoryClass = activityManager.getMemoryClass();

        // an eighth of the app's memory class, in bytes
        int cacheSize = memoryClass / 8 * 1024 * 1024;
        bitmapCache = new androidx.collection.LruCache<String, Bitmap>(cacheSize) {
            @Override
            public void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
                // It only calls the base implementation, which does nothing in LruCache.
                super.entryRemoved(evicted, key, oldValue, newValue);
            }

            @Override
            public int sizeOf(String key, Bitmap value) {
                if (value == null) {
                    return 0;
                }
                // Row bytes times height is the bitmap's pixel memory, matching the byte-based
                // limit; a 100x100 ARGB_8888 bitmap counts 400*100 = 40000.
                return value.getRowBytes() * value.getHeight();
            }
        };
    }
}
