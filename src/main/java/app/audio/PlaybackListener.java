/*
 * Receives AudioPlayer's playback events for one message: start, completion and error.
 */
package app.audio;

public interface PlaybackListener {

    void onComplete();

    void onStart();

    void onError();
}
