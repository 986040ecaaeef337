/*
 * A WebRTC frame filter that runs each camera frame through two GL passes. The external OES
 * texture is drawn, either through the LUT filter or a passthrough program, into a pooled target.
 * That result then goes through the beauty chain, or a plain program, into the persistent
 * renderTarget. The final texture goes to the FilterCallback. A pending BitmapCallback also gets
 * one rotated snapshot, and frameDoneListener is told after each frame. startCapture must
 * initialize the programs before frames arrive, and stopCapture releases them and the render
 * target. setLutPath and setFilterParameter change filter state between frames.
 */
package app.format;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.text.TextUtils;

import app.camera.GlRenderer;
import app.filter.LutColorFilter;
import app.filter.FilterGroup;
import app.filter.ShaderProgram;
import app.filter.LutFilter;
import app.filter.BeautyFilter;
import app.filter.TextureMatrixProgram;
import app.gl.GlUtils;
import app.util2.TagLogger;
import app.gl.target.RenderTarget;
import app.gl.target.RenderTargetPool;
import app.gl.target.TextureHandle;

import org.webrtc.FilterCallback;
import org.webrtc.VideoFrameFilterInterface;

public final class ImageFrameFilter implements VideoFrameFilterInterface {

    public TagLogger logger = new TagLogger(ImageFrameFilter.class.getSimpleName());

    public LutFilter lutFilter = new LutFilter();
    /**
     * A one-shot request: it is cleared after one bitmap has been delivered, so it must be set
     * again for each snapshot.
     */
    public GlRenderer.BitmapCallback bitmapCallback = null;

    public ShaderProgram passthroughFilter = new ShaderProgram();
    public ShaderProgram directFilter = new ShaderProgram();

    public RenderTarget renderTarget = null;
    public boolean mirrored = false;
    /**
     * The rotation, in degrees, used only to build texture coordinates for the snapshot.
     */
    public int rotation = 270;

    // Beauty filters
    public BeautyFilter softenFilter = new BeautyFilter();
    public LutColorFilter beautyColorFilter = new LutColorFilter();
    public FilterGroup filterGroup = new FilterGroup();
    public SurfaceTexture.OnFrameAvailableListener frameListener = new SurfaceTexture.OnFrameAvailableListener() {
        @Override
        public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        }
    };

    /**
     * Both first-pass programs sample the external camera texture. The beauty chain runs softening
     * first and color adjustment second.
     */
    public ImageFrameFilter() {
        lutFilter.label = "ImageFilter";
        lutFilter.setTextureType(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
        passthroughFilter.setTextureType(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
        filterGroup.addFilterChain(new ShaderProgram[]{softenFilter, beautyColorFilter});
    }

    @Override
    public final void filterTextureFrame(int i, byte[] bytes, int textureId, int width, int height, float[] textureMatrix, FilterCallback filterCallback) {
        TagLogger glLogger = GlUtils.logger;
        // Backup current GL state
        int[] prevProgram = new int[1];
        GLES20.glGetIntegerv(GLES20.GL_CURRENT_PROGRAM, prevProgram, 0);
        int[] prevFbo = new int[1];
        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, prevFbo, 0);

        // Passthrough
        RenderTarget drawnTarget;
        TextureHandle textureHandle = new TextureHandle(textureId, GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
        if (lutFilter.enabled) {
            lutFilter.setTexture(0, textureHandle);
            // The intermediate target comes from the pool for the calling thread and matches the
            // frame size.
            drawnTarget = RenderTargetPool.forCurrentThread().obtain(width, height);
            lutFilter.draw(drawnTarget);
        } else {
            passthroughFilter.setTexture(0, textureHandle);
            drawnTarget = RenderTargetPool.forCurrentThread().obtain(width, height);
            passthroughFilter.draw(drawnTarget);
        }

        // Beauty
        if (renderTarget != null && (renderTarget.width != width || renderTarget.height != height)) {
            renderTarget.deleteFramebuffer();
            renderTarget = null;
        }
        if (renderTarget == null) {
            renderTarget = new RenderTarget(width, height);
        }
        if (filterGroup.isEnable()) {
            filterGroup.setTexture(0, drawnTarget);
            // The group is resized only when the frame size differs from its current size.
            if (filterGroup.width != width || filterGroup.height != height) {
                filterGroup.setSize(width, height);
            }
            filterGroup.draw(renderTarget);
        } else {
            directFilter.setTexture(0, drawnTarget);
            directFilter.draw(renderTarget);
        }

        // Preview
        RenderTarget previewTarget = renderTarget;
        if (bitmapCallback != null && previewTarget != null) {
            TextureMatrixProgram program = new TextureMatrixProgram();
            program.init();
            // Coordinates come from the current rotation, with the mirrored flag inverted.
            program.setTextureCoordinates(GlUtils.toFloatBuffer(GlUtils.getTexCoords(rotation, false, !mirrored)));
            program.setTexture(0, previewTarget);
            program.textureMatrix = textureMatrix;
            program.setValue("textureMatrix", textureMatrix);
            // Width and height are swapped for the rotated output. A 1280x720 frame is drawn into
            // a 720-wide, 1280-high target.
            RenderTarget swapTarget = RenderTargetPool.forCurrentThread().obtain(height, width);
            program.draw(swapTarget);
            // The snapshot program is created and destroyed for each request, so it holds no GL
            // objects between frames.
            program.destroy();
            Bitmap bitmap = GlUtils.renderToBitmap(-1, height, width, null);
            bitmapCallback.onBitmapReady(bitmap);
            bitmapCallback = null;
        }

        // Restore GL state
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, prevFbo[0]);
        GLES20.glUseProgram(prevProgram[0]);

        if (previewTarget != null) {
            // The second argument is true when the output texture differs from the input camera
            // texture.
            filterCallback.onComplete(previewTarget.textureId, previewTarget.textureId != textureId);
        }

        // Called after every frame, whether or not a snapshot was taken.
        if (frameDoneListener != null) {
            frameDoneListener.onFrameDone();
        }
    }

    @Override
    public final void startCapture() {
        logger.getClass();
        // Initializes every GL program that filterTextureFrame draws with.
        lutFilter.init();
        filterGroup.init();
        directFilter.init();
        passthroughFilter.init();
    }

    @Override
    public final void stopCapture() {
        logger.getClass();
        lutFilter.destroy();
        filterGroup.destroy();
        // Released and nulled, so that the next capture session creates a fresh target.
        if (this.renderTarget != null) {
            this.renderTarget.deleteFramebuffer();
            this.renderTarget = null;
        }
        directFilter.destroy();
        passthroughFilter.destroy();
    }

    /** The same as setFilterParameter. */
    public final void setParam(int index, float value) {
        setFilterParameter(index, value);
    }

    public final void setFilterParameter(int index, float value) {
        // Index 3 sets the softening level, and every other index goes to the color filter.
        if (index == 3) {
            softenFilter.setBeautyLevel(value);
        } else {
            beautyColorFilter.setParameter(index, value);
        }
    }

    public final void setLutPath(String path) {
        // A null or empty path only disables the LUT and leaves the old lutPath in place. A new
        // path also raises lutChanged for LutFilter.
        if (TextUtils.isEmpty(path)) {
            lutFilter.enabled = false;
        } else {
            lutFilter.lutPath = path;
            lutFilter.lutChanged = true;
            lutFilter.enabled = true;
        }
    }

    public interface FrameDoneListener {
        void onFrameDone();
    }

    public FrameDoneListener frameDoneListener;
}
