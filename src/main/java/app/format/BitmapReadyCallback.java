package app.format;

import android.graphics.Bitmap;

import app.request.RequestHelper;

import com.live.videochat.utility.DataCallback;

/**
 * Computes the average colour of the loaded bitmap in a task and reports it to the callback.
 */
public final class BitmapReadyCallback extends o000O0Oo.OooOOO0_2 {

    public final DataCallback callback;

    public BitmapReadyCallback(final DataCallback resultCallback) {
        callback = resultCallback;
    }

    @Override
    public final void onResourceReady(final Object result, final o000OO0O.OooO0O0_2 transition) {
        DataCallback resultCallback = callback;

        o0OOO0O0.o000oOoO_2 bitmap = o0OOO0O0.o000oOoO_2.ˑ((Bitmap) result);

        AverageColorMapper averageColorMapper = new AverageColorMapper();

        o0OOOOOO.o0ooOOo_2 callableTask = new o0OOOOOO.o0ooOOo_2<>(bitmap, averageColorMapper);

        IntegerCallbackAdapter onResultConsumer = new IntegerCallbackAdapter(resultCallback);

        // On success the callback receives the colour. If the task fails, ErrorCallbackConsumer
        // reports 0.
        RequestHelper.subscribe(callableTask, onResultConsumer, new ErrorCallbackConsumer(resultCallback));
    }
}
