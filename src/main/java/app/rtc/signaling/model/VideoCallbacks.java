/*
 * Holds RenderCallbacks, which extends WebRTC VideoRenderer.Callbacks and adds no methods.
 */
package app.rtc.signaling.model;

import org.webrtc.VideoRenderer;

public abstract class VideoCallbacks {

    public interface RenderCallbacks extends VideoRenderer.Callbacks {

    }
}
