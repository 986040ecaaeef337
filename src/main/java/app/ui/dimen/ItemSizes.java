/*
 * Lazily created singleton that supplies list sizing values from the app's resources: a margin
 * based on the screen and a cached item height.
 */
package app.ui.dimen;

import android.util.DisplayMetrics;

import com.live.videochat.App;
import com.live.videochat.india.R;

import java.util.Objects;

public final class ItemSizes {

    public static ItemSizes instance;

    public int itemHeight = -1;

    /**
     * The check is repeated inside the lock, so two threads that both pass the first test still
     * create a single instance.
     */
    public static ItemSizes getInstance() {
        if (instance == null) {
            synchronized (ItemSizes.class) {
                if (instance == null) {
                    instance = new ItemSizes();
                }
            }
        }
        return instance;
    }

    // 5% of the shorter screen side, rounded to the nearest pixel
    public static int getMarginFromScreen() {
        Objects.requireNonNull(getInstance());
        DisplayMetrics displayMetrics = App.instance.getResources().getDisplayMetrics();
        // Example: a 1080x1920 screen gives 54 + 0.5 = 54.5, which truncates to 54 pixels.
        return (int) (Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels) * 0.05f + 0.5f);
    }

    public final int getItemHeight() {
        // -1 marks the height as not yet read; after the first call, the stored resource value is
        // reused.
        if (itemHeight == -1) {
            itemHeight = App.instance.getResources().getDimensionPixelSize(R.dimen.message_item_height);
        }
        return itemHeight;
    }
}
