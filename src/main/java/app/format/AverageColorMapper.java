package app.format;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.live.videochat.App;
import com.live.videochat.utility.DeviceUtils;

/**
 * Downscales to a 24dp square and averages the RGB channels. Any failure returns 0.
 */
public final class AverageColorMapper implements io.reactivex.functions.Function {

    @Override
    public final Object apply(Object result) throws Exception {
        Bitmap bitmap = (Bitmap) result;
        int dominantColor = 0;
        try {
            // down scale image
            Bitmap bitmap1 = Bitmap.createScaledBitmap(bitmap, DeviceUtils.dpToPx(App.instance, 24), DeviceUtils.dpToPx(App.instance, 24), true);
            // Sums are longs. l1 counts pixels; a zero count throws and is caught, giving 0.
            long l1 = 0L;
            long l = 0L;
            long l2 = 0L;
            long l3 = 0L;
            for (int i = 0; i < bitmap1.getHeight(); i++) {
                for (int j = 0; j < bitmap1.getWidth(); j++) {
                    Integer pixelColor = bitmap1.getPixel(j, i);
                    l1++;

                    l2 += Color.red(pixelColor);

                    l3 += Color.green(pixelColor);

                    l += Color.blue(pixelColor);
                }
            }
            // Alpha is fixed at 51 of 255, which is 20%. For example, one red pixel and one blue
            // pixel give (51, 127, 0, 127). Pixel alpha is ignored.
            dominantColor = Color.argb(51, (int) (l2 / l1), (int) (l3 / l1), (int) (l / l1));
        } catch (Exception ex) {

            ex.printStackTrace();
        }

        return dominantColor;
    }
}
