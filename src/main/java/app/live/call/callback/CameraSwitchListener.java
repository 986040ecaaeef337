package app.live.call.callback;

import org.webrtc.CameraVideoCapturer;

import app.rtc.signaling.Callback;

/**
 * On either outcome, clears the manager's switchingCamera flag, then forwards the result to the
 * callback, which may be null.
 */
public class CameraSwitchListener implements CameraVideoCapturer.CameraSwitchHandler {
    public final VideoChatManager manager;
    public final Callback<Boolean> callback;

    public CameraSwitchListener(VideoChatManager manager, Callback<Boolean> callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onCameraSwitchDone(boolean isFrontCamera) {
        manager.switchingCamera = false;
        if (callback != null) {
            callback.onSuccess(isFrontCamera);
        }
    }

    @Override
    public void onCameraSwitchError(String errorDescription) {
        manager.switchingCamera = false;
        if (callback != null) {
            callback.onFailure(new Exception(errorDescription));
        }
    }
}
