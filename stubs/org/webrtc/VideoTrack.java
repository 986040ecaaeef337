/* Stand-in for the WebRTC Android library (org.webrtc), which no registry serves: a renderer and a
 * media device, so a plain stand-in with the members the app calls; no media flows. */
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class VideoTrack extends MediaStreamTrack {
    private final List<VideoSink> sinks = new ArrayList<>();
    private final List<VideoRenderer> renderers = new ArrayList<>();

    /** A local track has its capturer's source; a remote track (the peer's video) has none. */
    private final VideoSource source;

    public VideoTrack(String id) {
        super(id);
        this.source = null;
    }

    VideoTrack(String id, VideoSource source) {
        super(id);
        this.source = source;
    }

    public void addSink(VideoSink sink) {
        if (!sinks.contains(sink)) sinks.add(sink);
    }

    public void removeSink(VideoSink sink) {
        sinks.remove(sink);
    }

    /** A remote track renders the peer's video: a renderer added gets a frame (no pixels) at once. */
    public void addRenderer(VideoRenderer renderer) {
        renderers.add(renderer);
        if (source == null && renderer.callbacks != null) {
            renderer.callbacks.renderFrame(new VideoRenderer.I420Frame(640, 480, 0));
        }
    }

    public void removeRenderer(VideoRenderer renderer) {
        renderers.remove(renderer);
    }
}
