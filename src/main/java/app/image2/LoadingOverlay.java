/*
 * Image load callback that shows a loading view while a loaded animation plays and hides it
 * afterwards. On success the view becomes visible, an end listener is attached, and the animation
 * is started; when playback ends the view is hidden and the helper callback's onReady runs. On
 * failure the view is hidden at once and the helper callback goes to ImageLoadHelper.runCallback.
 */
package app.image2;

import android.view.View;
import android.widget.ImageView;

import app.animation.api.EndListener;
import app.animation.api.Playable;

import app.animation.callback.LoadCallback;

public final class LoadingOverlay implements LoadCallback {
    public final ImageView imageView;
    public final ImageLoadHelper.LoadCallback listener;

    public LoadingOverlay(ImageView loadingView) {
        this.imageView = loadingView;
        this.listener = null;
    }

    @Override
    public final void onSuccess(Playable playable) {
        imageView.setVisibility(View.VISIBLE);
        // The end listener is set before start() so hiding the view is tied to this playback.
        playable.setOnEndListener(new EndListener(){
            @Override
            public final void onEnd() {
                imageView.setVisibility(View.GONE);
                ImageLoadHelper.LoadCallback callback = listener;
                if (callback != null)
                    callback.onReady();
            }
        });
        playable.start();
    }

    @Override
    public final void onFailure() {
        imageView.setVisibility(View.GONE);
        ImageLoadHelper.runCallback(listener);
    }
}
