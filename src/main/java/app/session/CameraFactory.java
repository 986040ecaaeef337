/*
 * Creates a camera capturer through the Camera1 API. It first tries each front-facing device in
 * enumeration order, then each other device, and returns null if no device yields a capturer.
 */
package app.session;

import org.webrtc.Camera1Enumerator;
import org.webrtc.CameraEnumerator;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.VideoCapturer;

public final class CameraFactory {

    /**
     * 优先获取前置摄像头，否则使用其它摄像头
     */
    public static VideoCapturer createFrontCamera() {
        // The true argument sets Camera1Enumerator's capture-to-texture option.
        CameraEnumerator enumerator = new Camera1Enumerator(true);
        String[] deviceNames = enumerator.getDeviceNames();
        CameraVideoCapturer v;
        for (String device : deviceNames) {
            if (enumerator.isFrontFacing(device)) {
                if ((v = enumerator.createCapturer(device, null)) != null) {
                    return v;
                }
            }
        }
        for (String device : deviceNames) {
            if (!enumerator.isFrontFacing(device)) {
                if ((v = enumerator.createCapturer(device, null)) != null) {
                    return v;
                }
            }
        }
        return null;
    }
}
