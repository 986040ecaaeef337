/*
 * A per-frame WebRTC video filter that runs on the GL thread. Each camera texture first goes to an
 * optional chained filter. It is then drawn through either a colour filter or a plain pass into a
 * pooled framebuffer, and then through a brightness-and-beauty group or a second plain pass into
 * the persistent outputBuffer. When externalInputEnabled is set, it builds an OES texture behind a
 * SurfaceTexture and Surface, and alpha-blends the latest image from it over the frame. The GL
 * program and framebuffer binding are saved and restored around this work. startCapture must run
 * before frames arrive, and stopCapture frees the GL objects.
 */
package app.live.call.callback;

import app.camera.preview.GlRenderer;
import app.filter.gpu.BeautyFilter;
import app.filter.gpu.ColorFilter2;
import app.filter.gpu.FilterGroup;
import app.filter.gpu.ImageFilter;
import app.filter.gpu.RequestHolder;
import app.filter.gpu.TextureMatrixFilter;
import gpu.filter.framebuffer.Framebuffer;
import gpu.filter.framebuffer.FramebufferPool;
import gpu.filter.framebuffer.GlTarget;
import gpu.filter.framebuffer.TextureHandle;
import app.gl.render.GlUtils;
import app.gl.render.ShaderParam;
import app.log.TagLogger;
import gpu.filter.core.FramebufferTarget;
import gpu.filter.core.GlFilterProgram;
import gpu.filter.core.GlTexture;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.view.Surface;

import org.webrtc.FilterCallback;
import org.webrtc.VideoFrameFilterInterface;

public class TextureFrameFilter implements VideoFrameFilterInterface {
    public TagLogger logger;
    public TextureFrameFilter() {
        logger = new TagLogger(TextureFrameFilter.class.getSimpleName());
        colorFilter = new ColorFilter2();
        colorFilter.label = "ImageFilter";
        snapshotCallback = null;
        renderPassA = new ImageFilter();
        renderPassB = new ImageFilter();
        outputBuffer = null;

        externalTexture = null;
        surfaceTexture = null;
        surface = null;
        mirror = false;
        externalInputEnabled = false;
        // frameCount counts images signalled by the SurfaceTexture, and lastFrameCount is the
        // count already latched. A gap between them means a new image is waiting.
        lastFrameCount = frameCount = 0;
        // Used only to orient snapshots.
        rotation = 270;

        brightnessFilter = new RequestHolder();
        parameterSetter = new BeautyFilter();
        filterGroup = new FilterGroup();

        colorFilter.setTextureType(0, GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
        renderPassA.setTextureType(0, GLES11Ext.GL_TEXTURE_EXTERNAL_OES);

        // The post-effect group applies brightness first, then beauty.
        ImageFilter[] v = {
                brightnessFilter,
                parameterSetter,
        };
        filterGroup.addFilterChain(v);
    }

    public interface ReleaseListener {
        void onRelease();
    }

    public VideoFrameFilterInterface nextFilter;
    public ColorFilter2 colorFilter;
    public GlRenderer.OnBitmapListener snapshotCallback;
    public FilterGroup filterGroup;
    public RequestHolder brightnessFilter;
    public BeautyFilter parameterSetter;
    public ImageFilter renderPassA;
    public Framebuffer outputBuffer;
    public GlTexture externalTexture;

    public SurfaceTexture surfaceTexture;

    public ImageFilter renderPassB;
    public Surface surface;
    public GlFilterProgram overlayFilter;

    public FramebufferTarget frameBuffer;

    public boolean mirror;
    /**
     * Volatile because the frame-available listener writes it while filterTextureFrame reads it,
     * possibly on different threads.
     */
    public volatile int frameCount;
    public int lastFrameCount;
    public boolean externalInputEnabled;
    public int rotation;

    public ReleaseListener frameListener;

    @Override
    public void filterTextureFrame(int frameID, byte[] data, int tex, int width, int height, float[] textureMatrix, FilterCallback callback) {
        // The chained filter sees the same input and callback first. Its exceptions are swallowed
        // so it cannot abort this frame.
        if (nextFilter != null) {
            try {
                nextFilter.filterTextureFrame(frameID, data, tex, width, height, textureMatrix, callback);
            } catch (Exception e) {
                // errors of the chained filter are ignored
            }
        }

        // save the current program and framebuffer binding
        final int curProgram = GlUtils.getCurrentProgram();
        // The caller's framebuffer binding is captured so it can be rebound at the end, because
        // every draw below rebinds targets.
        int[] fi = new int[1];
        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, fi, 0);
        final int curFrameBuffer = fi[0];

        GlTarget outputTex;
        TextureHandle inputTex = new TextureHandle(tex, GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
        Framebuffer output;
        // Both first-pass branches read the OES texture and write to a pooled framebuffer of the
        // frame size. Only the shader differs.
        if (colorFilter.enabled) {
            colorFilter.setInputTexture(0, inputTex);
            output = FramebufferPool.getInstance().obtain(width, height);
            colorFilter.draw(output);
        } else {
            renderPassA.setInputTexture(0, inputTex);
            output = FramebufferPool.getInstance().obtain(width, height);
            renderPassA.draw(output);
        }

        /**
         * apply post effect
         */
        {
            // Allocated on the first frame at that frame's size, then kept until stopCapture.
            if (outputBuffer == null) {
                outputBuffer = new Framebuffer(width, height);
            }

            if (filterGroup.isEnable()) {
                filterGroup.setInputTexture(0, output);
                // The group is resized only when the frame size differs from its current output.
                if (filterGroup.outputWidth != width || filterGroup.outputHeight != height) {
                    filterGroup.setOutputSize2(width, height);
                }

                filterGroup.draw(outputBuffer);

                outputTex = outputBuffer;
            } else {
                renderPassB.setInputTexture(0, output);
                renderPassB.draw(outputBuffer);

                outputTex = outputBuffer;
            }
        }

        // Built once: a linear, edge-clamped OES texture, wrapped by a SurfaceTexture whose
        // default buffer matches the frame. Images posted to surface land in this texture, and
        // each arrival increments frameCount.
        if (externalInputEnabled) {
            if (externalTexture == null) {
                int[] texID = new int[1];
                GLES20.glGenTextures(1, texID, 0);
                GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texID[0]);
                GLES20.glTexImage2D(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0, GLES20.GL_RGBA, width, height,
                        0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
                GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                        GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
                GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                        GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
                GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                        GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
                GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                        GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);

                externalTexture = new GlTexture(
                        texID[0],
                        GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                        width,
                        height
                );
                surfaceTexture = new SurfaceTexture(externalTexture.textureId);
                surfaceTexture.setDefaultBufferSize(width, height);
                surfaceTexture.setOnFrameAvailableListener(frameAvailableListener);

                surface = new Surface(surfaceTexture);
            }
        } else {
            // Turning external input off tears down the surface, the SurfaceTexture and the
            // texture, and resets both counters.
            if (surfaceTexture != null) {
                releaseSurface();
            }
        }

        // The blend target and the program are created lazily, and only while external input is
        // on.
        if (externalInputEnabled) {
            if (frameBuffer == null) {
                frameBuffer = new FramebufferTarget(width, height);
            }

            if (overlayFilter == null) {
                overlayFilter = new GlFilterProgram();
                overlayFilter.initProgram();
            }
        } else {
            if (frameBuffer != null)
                releaseFrameBuffer();

            if (overlayFilter != null) {
                overlayFilter.release();
                overlayFilter = null;
            }
        }

        // One-shot capture of the filtered frame, drawn with coordinates for rotation and with the
        // last coordinate flag taken from !mirror. Width and height are swapped for the target:
        // with rotation 270, a 640x480 frame becomes a 480x640 bitmap. The callback is then
        // cleared.
        if (snapshotCallback != null) {
            if (outputTex != null) {
                app.live.call.callback.TextureMatrixFilter orientation = new app.live.call.callback.TextureMatrixFilter();
                orientation.init();
                {
                    orientation.setTextureBuffer(0, GlUtils.toFloatBuffer(GlUtils.getTextureCoords(rotation, false, !mirror)));
                    orientation.setInputTexture(0, outputTex);
                    orientation.matrix = textureMatrix;
                    ShaderParam v = orientation.variables.get("textureMatrix");
                    if (v != null) v.value = textureMatrix;

                    Framebuffer framebuffer = FramebufferPool.getInstance().obtain(height, width);
                    orientation.draw(framebuffer);
                    orientation.destroy();
                }

                Bitmap bitmap = GlUtils.renderToBitmap(-1, height, width, null);
                snapshotCallback.onBitmap(bitmap);
                snapshotCallback = null;
            }
        }

        // A do/while(false) so that break skips the overlay and leaves outputTex pointing at
        // outputBuffer.
        do {
            if (!externalInputEnabled) {
                break;
            }

            // render local video to texture
            {
                if (outputTex == null) {
                    break;
                }

                // Latches at most one new image per frame. Several signals since the last frame
                // collapse into a single updateTexImage.
                if (frameCount > lastFrameCount) {
                    surfaceTexture.updateTexImage();
                    lastFrameCount = frameCount;
                }

                // render external texture
                GlTexture handle = new GlTexture(outputTex.getTextureId(), outputTex.getType(), width, height);
                overlayFilter.setTextureInput(0, handle);
                overlayFilter.applyMatrixToVertices(frameBuffer);
                overlayFilter.draw();

                // render external input
                if (lastFrameCount > 0) {
                    GLES20.glEnable(GLES20.GL_BLEND);
                    GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);

                    overlayFilter.setTextureInput(0, externalTexture);
                    overlayFilter.applyMatrixToVertices(frameBuffer);
                    overlayFilter.draw();
                    GLES20.glDisable(GLES20.GL_BLEND);
                }
            }

            // With external input on, the caller receives the blended texture instead of
            // outputBuffer.
            outputTex = new TextureHandle(frameBuffer.getTextureId());
        } while (false);

        // restore the program and framebuffer
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, curFrameBuffer);
        GLES20.glUseProgram(curProgram);

        if (outputTex != null) {
            // The second argument reports whether the returned texture differs from the input
            // texture.
            callback.onComplete(outputTex.getTextureId(), outputTex.getTextureId() != tex);
        }

        // Notified after every processed frame.
        if (frameListener != null) {
            frameListener.onRelease();
        }
    }

    @Override
    public void startCapture() {
        int logLevel = logger.logLevel;

        // All passes get their GL resources before the chained filter is started.
        colorFilter.init();
        filterGroup.init();
        renderPassB.init();
        renderPassA.init();
        if (nextFilter != null) {
            nextFilter.startCapture();
        }
    }

    @Override
    public void stopCapture() {
        int logLevel = logger.logLevel;

        // The chained filter is stopped and detached, so a later startCapture runs without it
        // unless nextFilter is assigned again.
        if (nextFilter != null) {
            nextFilter.stopCapture();
            nextFilter = null;
        }
        colorFilter.destroy();
        filterGroup.destroy();

        releaseSurface();
        releaseFrameBuffer();
        if (overlayFilter != null) {
            overlayFilter.release();
            overlayFilter = null;
        }
        if (outputBuffer != null) {
            outputBuffer.release();
            outputBuffer = null;
        }
        renderPassB.destroy();
        renderPassA.destroy();
    }

    public void setParam(int id, float val) {
        // Id 3 sets brightness. Every other id goes to the beauty filter unchanged, so setParam(3,
        // 0.5f) sets brightness to 0.5 and setParam(1, 0.5f) sets beauty parameter 1.
        if (id == 3) {
            brightnessFilter.setBrightness(val);
            return;
        }
        parameterSetter.setBeautyLevel(id, val);
    }

    /**
     * Deletes the target's texture and framebuffer directly and clears its user list. Like every
     * GLES20 call, it needs the GL context current on the calling thread.
     */
    public final void releaseFrameBuffer() {
        if (frameBuffer != null) {
            int[] ti = new int[1];
            int[] fi = new int[1];
            ti[0] = frameBuffer.texture.getTextureId();
            fi[0] = frameBuffer.framebufferId;

            GLES20.glDeleteTextures(1, ti, 0);
            GLES20.glDeleteFramebuffers(1, fi, 0);
            frameBuffer.users.clear();
            frameBuffer = null;
        }
    }

    /**
     * Releases in dependency order: the Surface, then the SurfaceTexture with its listener
     * detached, then the GL texture. The counters are reset so a rebuilt input does not latch or
     * blend an image early.
     */
    public final void releaseSurface() {
        if (surface != null) {
            surface.release();
            surface = null;
        }
        if (surfaceTexture != null) {
            surfaceTexture.setOnFrameAvailableListener(null);
            surfaceTexture.release();
            surfaceTexture = null;
        }
        if (externalTexture != null) {
            int[] ti = new int[1];
            ti[0] = externalTexture.textureId;
            GLES20.glDeleteTextures(1, ti, 0);
            externalTexture = null;
        }
        lastFrameCount = frameCount = 0;
    }

    public SurfaceTexture.OnFrameAvailableListener frameAvailableListener =
            new SurfaceTexture.OnFrameAvailableListener() {

                @Override
                public void onFrameAvailable(SurfaceTexture surfaceTexture) {
                    // Only counts arrivals. The texture is updated later, on the GL thread, inside
                    // filterTextureFrame.
                    frameCount++;
                }
            };
}
