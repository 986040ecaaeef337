/*
 * Callback that GifPlayer invokes when its drawable finishes playing.
 */
package app.gif.loader.player;

public interface CompleteListener {
    void onComplete();
}
