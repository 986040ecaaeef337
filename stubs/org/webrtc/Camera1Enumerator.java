/* Stand-in for the WebRTC Android library (org.webrtc), which no registry serves: a renderer and a
 * media device, so a plain stand-in with the members the app calls; no media flows. */
package org.webrtc;

/** Lists the device's cameras through android.hardware.Camera; its capturers deliver no frames. */
@SuppressWarnings("deprecation")
public class Camera1Enumerator implements CameraEnumerator {
    private final boolean captureToTexture;

    public Camera1Enumerator() {
        this(true);
    }

    public Camera1Enumerator(boolean captureToTexture) {
        this.captureToTexture = captureToTexture;
    }

    @Override
    public String[] getDeviceNames() {
        int count = android.hardware.Camera.getNumberOfCameras();
        String[] names = new String[count];
        for (int i = 0; i < count; i++) {
            names[i] = "Camera " + i + ", Facing " + (isFront(i) ? "front" : "back");
        }
        return names;
    }

    private static boolean isFront(int index) {
        android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
        android.hardware.Camera.getCameraInfo(index, info);
        return info.facing == android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    @Override
    public boolean isFrontFacing(String deviceName) {
        return deviceName.endsWith("front");
    }

    @Override
    public boolean isBackFacing(String deviceName) {
        return deviceName.endsWith("back");
    }

    @Override
    public CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        return new StandInCapturer(isFrontFacing(deviceName));
    }

    static final class StandInCapturer implements CameraVideoCapturer {
        private boolean front;
        private boolean capturing;

        StandInCapturer(boolean front) {
            this.front = front;
        }

        @Override
        public void switchCamera(CameraSwitchHandler handler) {
            front = !front;
            if (handler != null) handler.onCameraSwitchDone(front);
        }

        @Override
        public void startCapture(int width, int height, int framerate) {
            capturing = true;
        }

        @Override
        public void stopCapture() {
            capturing = false;
        }

        @Override
        public void changeCaptureFormat(int width, int height, int framerate) {
        }

        @Override
        public void dispose() {
            capturing = false;
        }

        @Override
        public boolean isScreencast() {
            return false;
        }
    }
}
