/*
 * Declares callbacks for playback start, completion and error.
 */
package app.audio;

public interface PlayerListener {
    void onPlayComplete();

    void onPlayError();

    void onPlayStart();
}
