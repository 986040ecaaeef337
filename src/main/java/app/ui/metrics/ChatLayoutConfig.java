/*
 * Lazily created shared object for chat layout sizes: a screen padding computed from the display
 * metrics, and a message item height read once from resources and then cached.
 */
package app.ui.metrics;

import android.util.DisplayMetrics;

import com.live.videochat.App;
import com.live.videochat.india.R;

public class ChatLayoutConfig {
    public static ChatLayoutConfig instance;
    /**
     * -1 marks the height as not yet loaded; the first getMessageItemHeight call replaces it.
     */
    public int messageItemHeight = -1;

    public static int getScreenPadding() {
        // makes sure the shared instance exists
        getInstance();
        DisplayMetrics dm = App.instance.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        int minEdge = Math.min(screenWidth, screenHeight);

        // Padding is 5% of the shorter screen edge, rounded to nearest: a 1080x1920 screen gives
        // 1080*0.05+0.5 = 54.5, truncated to 54.
        float v = (int) (minEdge * 0.05f + 0.5f);
        return (int) v;
    }

    public static ChatLayoutConfig getInstance() {
        if (instance == null) {
            synchronized (ChatLayoutConfig.class) {
                if (instance == null)
                    instance = new ChatLayoutConfig();
            }
        }
        return instance;
    }

    public ChatLayoutConfig() {
    }


    public int getMessageItemHeight() {
        if (messageItemHeight == -1) {
            // getDimensionPixelSize converts the dimension to whole pixels for the current display
            // density.
            messageItemHeight = App.instance.getResources().getDimensionPixelSize(R.dimen.message_item_height);
        }
        return messageItemHeight;
    }
}
