/* Stand-in for the WebRTC Android library (org.webrtc), which no registry serves: a renderer and a
 * media device, so a plain stand-in with the members the app calls; no media flows. */
package org.webrtc;

public class VideoFrame {
    private final int rotation;
    private final long timestampNs;

    public VideoFrame(int rotation, long timestampNs) {
        this.rotation = rotation;
        this.timestampNs = timestampNs;
    }

    public int getRotation() {
        return rotation;
    }

    public long getTimestampNs() {
        return timestampNs;
    }

    public void retain() {
    }

    public void release() {
    }
}
