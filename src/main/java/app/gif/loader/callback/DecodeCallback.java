/*
 * Receives a controller when a decoded image is ready, or an error signal.
 */
package app.gif.loader.callback;

import app.gif.loader.player.AnimationController;

public interface DecodeCallback {
    void onReady(AnimationController controller);

    void onError();
}
