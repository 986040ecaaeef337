/*
 * Glide target that, once a Bitmap loads, wraps it in a one-item Observable, maps it through
 * AverageColorMapper and subscribes via RequestHelper.subscribe.
 */
package app.format;

import android.graphics.Bitmap;

import request.RequestHelper;
import com.live.videochat.utility.DataCallback;

public final class BitmapReadyCallback extends com.bumptech.glide.request.target.SimpleTarget {

    public final DataCallback callback;

    public BitmapReadyCallback(final DataCallback resultCallback) {
        callback = resultCallback;
    }

    @Override
    public final void onResourceReady(final Object result, final com.bumptech.glide.request.transition.Transition transition) {
        DataCallback resultCallback = callback;

        io.reactivex.Observable bitmap = io.reactivex.Observable.just((Bitmap) result);

        AverageColorMapper averageColorMapper = new AverageColorMapper();

        io.reactivex.internal.operators.observable.ObservableMap callableTask = new io.reactivex.internal.operators.observable.ObservableMap<>(bitmap, averageColorMapper);

        IntegerCallbackAdapter onResultConsumer = new IntegerCallbackAdapter(resultCallback);

        // The averaged color goes to an IntegerCallbackAdapter on the same callback. An error goes
        // to ErrorCallbackConsumer, which reports 0 to that callback.
        RequestHelper.subscribe(callableTask, onResultConsumer, new ErrorCallbackConsumer(resultCallback));
    }
}
