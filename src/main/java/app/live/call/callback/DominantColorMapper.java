/*
 * Averages a bitmap's colour into a translucent tint. The input is scaled to a square 24 dp on
 * each side, and the red, green and blue values of every pixel are summed. The per-channel means
 * are then packed with a fixed alpha. Any exception is caught and returns 0, which is fully
 * transparent black.
 */
package app.live.call.callback;

import io.reactivex.functions.Function;

import android.graphics.Bitmap;
import android.graphics.Color;

import app.util.DeviceUtils;

import com.live.videochat.App;

public final class DominantColorMapper implements Function {
    /**
     * Alpha out of 255, so 51 gives a tint that is 20% opaque.
     */
    private static final int PAINT_ALPHA = 51;
    private static final int AVATAR_WIDTH_DP = 24;


    @Override
    public Object apply(Object o) throws Exception {
        Bitmap bitmap = (Bitmap) o;
        int res =0;
        try {
            // The bitmap is shrunk with filtering before the per-pixel loop, so the loop's cost
            // depends only on the screen density and not on the source size.
            Bitmap sampledBitmap = Bitmap.createScaledBitmap(bitmap,
                    DeviceUtils.dpToPx(App.instance, AVATAR_WIDTH_DP),
                    DeviceUtils.dpToPx(App.instance, AVATAR_WIDTH_DP), true);
            long redBucket = 0;
            long greenBucket = 0;
            long blueBucket = 0;
            // Longs hold the sums, so they can grow past the int range.
            long pixelCount = 0;

            for (int y = 0; y < sampledBitmap.getHeight(); y++) {
                for (int x = 0; x < sampledBitmap.getWidth(); x++) {
                    int c = sampledBitmap.getPixel(x, y);

                    pixelCount++;
                    redBucket += Color.red(c);
                    greenBucket += Color.green(c);
                    blueBucket += Color.blue(c);
                }
            }
             // Integer means per channel: pixels (200,0,0) and (100,50,0) sum to 300, 50 and 0,
             // and dividing by 2 gives argb(51,150,25,0). If the pixel count is zero, the long
             // division throws and the catch leaves res at 0.
             res = Color.argb(PAINT_ALPHA, (int) (redBucket / pixelCount), (int) (greenBucket / pixelCount), (int) (blueBucket / pixelCount));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }
}
