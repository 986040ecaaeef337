/* Stand-in for the WebRTC Android library (org.webrtc), which no registry serves: a renderer and a
 * media device, so a plain stand-in with the members the app calls; no media flows. */
package org.webrtc;

/** The app's own addition to its WebRTC build: filters each camera texture before it is sent. */
public interface VideoFrameFilterInterface {
    void filterTextureFrame(int frameId, byte[] data, int textureId, int width, int height, float[] textureMatrix,
            FilterCallback callback);

    /** Called on the capture thread, with its GL context current, before the first frame. */
    void startCapture();

    /** Called on the capture thread, with its GL context current, after the last frame. */
    void stopCapture();
}
