/*
 * Maps a Bitmap to one translucent ARGB int. The image is shrunk to a 24dp square, each channel is
 * averaged over every pixel, and the averages are packed with a fixed alpha. Any exception during
 * the scaling or averaging yields 0 instead of throwing.
 */
package app.format;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.live.videochat.App;
import com.live.videochat.utility.DeviceUtils;

public final class AverageColorMapper implements io.reactivex.functions.Function {

    @Override
    public final Object apply(Object result) throws Exception {
        Bitmap bitmap = (Bitmap) result;
        int dominantColor = 0;
        try {
            // down scale image
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, DeviceUtils.dpToPx(App.instance, 24), DeviceUtils.dpToPx(App.instance, 24), true);
            // Sums are longs. pixelCount counts pixels; a zero count throws and is caught, giving 0.
            long pixelCount = 0L;
            long blueSum = 0L;
            long redSum = 0L;
            long greenSum = 0L;
            for (int y = 0; y < scaledBitmap.getHeight(); y++) {
                for (int x = 0; x < scaledBitmap.getWidth(); x++) {
                    Integer pixelColor = scaledBitmap.getPixel(x, y);
                    pixelCount++;

                    redSum += Color.red(pixelColor);

                    greenSum += Color.green(pixelColor);

                    blueSum += Color.blue(pixelColor);
                }
            }
            // Integer division truncates: four pixels with red 0, 100, 200 and 255 sum to 555 and
            // give 138. An alpha of 51 is 20% of 255.
            dominantColor = Color.argb(51, (int) (redSum / pixelCount), (int) (greenSum / pixelCount), (int) (blueSum / pixelCount));
        } catch (Exception ex) {

            ex.printStackTrace();
        }

        return dominantColor;
    }
}
