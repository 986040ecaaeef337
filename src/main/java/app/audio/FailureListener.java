/*
 * Callback that VoiceRecorder invokes when starting or running a recording fails.
 */
package app.audio;

public interface FailureListener {
    void onFailed();
}
