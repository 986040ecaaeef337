/* Stand-in for the WebRTC Android library (org.webrtc), which no registry serves: a renderer and a
 * media device, so a plain stand-in with the members the app calls; no media flows. */
package org.webrtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class SurfaceViewRenderer extends SurfaceView implements VideoRenderer.Callbacks, VideoSink {
    /** The app's own addition to its WebRTC build: draws each frame's texture itself. */
    public interface RtcDrawer {
        void setOutputSize(int width, int height);

        void drawFrame(int textureId, int width, int height, int rotation, int viewportWidth, int viewportHeight,
                float[] textureMatrix);
    }

    private RendererCommon.RendererEvents events;
    private RendererCommon.ScalingType scalingType = RendererCommon.ScalingType.SCALE_ASPECT_BALANCED;
    private RtcDrawer drawer;
    private boolean mirror;

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
        this.events = rendererEvents;
        this.firstFrameRendered = false;
    }

    public void setRtcDrawer(RtcDrawer drawer) {
        this.drawer = drawer;
    }

    public void setScalingType(RendererCommon.ScalingType scalingType) {
        this.scalingType = scalingType;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public void setEnableHardwareScaler(boolean enabled) {
    }

    public void release() {
        events = null;
    }

    private boolean firstFrameRendered;

    /** Nothing is drawn; the first frame after init is reported (onFirstFrameRendered, then its size). */
    @Override
    public void renderFrame(VideoRenderer.I420Frame frame) {
        RendererCommon.RendererEvents listener = events;
        if (!firstFrameRendered && listener != null) {
            firstFrameRendered = true;
            listener.onFirstFrameRendered();
            listener.onFrameResolutionChanged(frame.width, frame.height, frame.rotationDegree);
        }
        VideoRenderer.renderFrameDone(frame);
    }

    @Override
    public void onFrame(VideoFrame frame) {
    }
}
