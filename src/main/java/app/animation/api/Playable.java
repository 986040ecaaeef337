/*
 * Contract shared by animation players: start playback and register one end listener.
 */
package app.animation.api;

public interface Playable {

    void start();

    void setOnEndListener(EndListener endListener);

}
