/*
 * Drives an ImageView from the result of an animation decode. On failure the view is hidden at
 * once and the optional VisibilityCallback gets onHidden. On success the view is shown, a
 * completion listener is attached and playback starts. When playback completes, the view is hidden
 * again and onDismissed is reported.
 */
package app.chat.menu;

import android.view.View;
import android.widget.ImageView;

import app.gif.loader.callback.DecodeCallback;
import app.gif.loader.player.AnimationController;
import app.gif.loader.player.CompleteListener;

public final class ImageVisibilityListener implements DecodeCallback {
    public final ImageView imageView;
    public final VisibilityCallback callback;

    public ImageVisibilityListener(ImageView imageView, VisibilityCallback callback) {
        this.imageView = imageView;
        this.callback = callback;
    }

    @Override
    public void onError() {
        imageView.setVisibility(View.GONE);
        if (callback != null) callback.onHidden();
    }

    @Override
    public void onReady(AnimationController controller) {
        imageView.setVisibility(View.VISIBLE);
        controller.setCompleteListener(new CompleteListener() {
            @Override
            public void onComplete() {
                imageView.setVisibility(View.GONE);
                if (callback != null) callback.onDismissed();
            }
        });
        controller.start();
    }
}
