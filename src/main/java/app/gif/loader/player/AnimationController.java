/*
 * Starts an animation and registers a listener for its completion.
 */
package app.gif.loader.player;

public interface AnimationController {
    void start();

    void setCompleteListener(CompleteListener completeListener);
}
