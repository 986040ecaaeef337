/*
 * Callback a Playable invokes when its animation finishes playing.
 */
package app.animation.api;

public interface EndListener {
    void onEnd();
}
