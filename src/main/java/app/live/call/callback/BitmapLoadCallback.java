/*
 * Glide target that turns a loaded bitmap into an Integer through DominantColorMapper on an Rx
 * stream and reports that Integer to a ValueCallback2. A null bitmap, or an error during mapping,
 * reports 0 instead.
 */
package app.live.call.callback;

import app.util.ValueCallback2;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import io.reactivex.Observable;

import android.graphics.Bitmap;

import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

public final class BitmapLoadCallback extends SimpleTarget<Bitmap> {

    public final ValueCallback2<Integer> callback;

    public BitmapLoadCallback(ValueCallback2<Integer> callback) {
        this.callback = callback;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        if (resource != null) {
            ValueCallback2<Integer> callback = this.callback;
            // IntegerResultConsumer receives the mapped value and ZeroResultErrorConsumer receives
            // any failure; each of them skips a null callback.
            ImageBindingAdapter.subscribeNextAndError(
                Observable.just(resource).map(new DominantColorMapper()),
                new IntegerResultConsumer(callback),
                new ZeroResultErrorConsumer(callback));
            return;
        }
        ValueCallback2<Integer> callback2 = callback;
        // No stream is built on this path, so the null check on the callback is done here
        // directly.
        if (callback2 != null) {
            callback2.onValue(0);
        }
    }
}
