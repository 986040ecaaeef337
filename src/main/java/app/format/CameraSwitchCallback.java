/*
 * Adapts a WebRTC camera switch result to the app's Callback, clearing the session's initialized
 * flag on both success and failure.
 */
package app.format;

import org.webrtc.CameraVideoCapturer;

public final class CameraSwitchCallback implements CameraVideoCapturer.CameraSwitchHandler {
   public final app.signaling.Callback callback;
   public final VideoCallManager session;

   public CameraSwitchCallback(VideoCallManager session, app.signaling.Callback callback) {
      this.session = session;
      this.callback = callback;
   }

   @Override
   public void onCameraSwitchDone(boolean isFrontCamera) {
      // The flag is reset before notifying, so the callback already sees the cleared session;
      // callback may be null.
      this.session.initialized = false;
      if (this.callback != null) {
         this.callback.onSuccess(isFrontCamera);
      }

   }

   @Override
   public void onCameraSwitchError(String errorDescription) {
      // The error text becomes the message of the Exception passed to onFailure.
      this.session.initialized = false;
      if (this.callback != null) {
         this.callback.onFailure(new Exception(errorDescription));
      }

   }
}
