/*
 * Converts between dp and pixels using the system display density; dpToPx rounds, so 10 dp at
 * density 2.75 gives 27.5 + 0.5, truncated to 28.
 */
package app.util2;

import android.content.res.Resources;

public class DpUtils {
    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static float pxToDp(float px) {
        return px / Resources.getSystem().getDisplayMetrics().density;
    }
}
