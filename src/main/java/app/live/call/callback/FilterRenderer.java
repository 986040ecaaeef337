/*
 * A WebRTC drawer that pushes each external (OES) camera texture through a fixed chain: an image
 * pass, a Gaussian blur that starts switched off, and a texture-matrix pass. The result is drawn
 * at outputSize. If a snapshot callback is set, the next frame is also rendered upright into a
 * pooled framebuffer, read back as a bitmap, and handed over once. outputSize comes from
 * setOutputSize, or falls back to the first frame's size.
 */
package app.live.call.callback;

import app.camera.preview.GlRenderer;
import app.filter.gpu.FilterGroup;
import app.filter.gpu.GaussianBlurFilter2;
import app.filter.gpu.ImageFilter;
import app.filter.gpu.TextureMatrixFilter;
import gpu.filter.framebuffer.Framebuffer;
import gpu.filter.framebuffer.FramebufferPool;
import gpu.filter.framebuffer.TextureHandle;
import gpu.filter.framebuffer.Viewport;
import app.gl.render.GlUtils;
import app.gl.render.ShaderParam;

import android.graphics.Bitmap;
import android.opengl.GLES11Ext;

import org.webrtc.SurfaceViewRenderer;

public class FilterRenderer extends FilterGroup implements SurfaceViewRenderer.RtcDrawer {

    public ImageFilter imageFilter;
    public GaussianBlurFilter2 blurFilter;
    public app.live.call.callback.TextureMatrixFilter matrixFilter;
    public Viewport outputSize;
    public GlRenderer.OnBitmapListener snapshotCallback;

    public FilterRenderer() {
        imageFilter = new ImageFilter();
        blurFilter = new GaussianBlurFilter2();
        matrixFilter = new app.live.call.callback.TextureMatrixFilter();

        snapshotCallback = null;
        // The first pass samples the camera's external OES texture, so its input unit 0 must be
        // typed that way.
        imageFilter.setTextureType(0, GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
        blurFilter.blurSize = 20.0F;
        // The blur is created with radius 20 but disabled, so frames pass through without blur
        // until enabled is set.
        blurFilter.enabled = false;

        addFilterChain(imageFilter, blurFilter, matrixFilter);
    }

    @Override
    public void setOutputSize(int width, int height) {
        outputSize = new Viewport(width, height);
    }

    @Override
    public void drawFrame(int tex, int width, int height, int rotation,
            int viewportWidth, int viewportHeight, float[] textureMatrix) {

        TextureHandle inputTex = new TextureHandle(tex, GLES11Ext.GL_TEXTURE_EXTERNAL_OES);

        // One-shot capture: the raw frame is redrawn with texture coordinates for its rotation
        // into a pooled framebuffer of the frame size, read back, then the callback is cleared so
        // only one bitmap is delivered.
        if (snapshotCallback != null) {
            TextureMatrixFilter orientation = new TextureMatrixFilter();
            {
                orientation.setTextureType(0, inputTex.textureType);
                orientation.init();
                orientation.setTextureBuffer(0, GlUtils.toFloatBuffer(GlUtils.getTextureCoords(rotation, false, false)));
                orientation.setInputTexture(0, inputTex);

                Framebuffer framebuffer = FramebufferPool.getInstance().obtain(width, height);
                orientation.draw(framebuffer);
                orientation.destroy();
            }

            // Reads back width by height pixels, matching the framebuffer just drawn.
            Bitmap bitmap = GlUtils.renderToBitmap(-1, width, height, null);
            snapshotCallback.onBitmap(bitmap);
            snapshotCallback = null;
        }

        setInputTexture(0, inputTex);

        // The internal chain is resized only when the viewport changes, not on every frame.
        if (outputWidth != viewportWidth || outputHeight != viewportHeight) {
            setOutputSize2(viewportWidth, viewportHeight);
        }

        // Set only when it is still null, so later frame-size changes do not move the output
        // unless setOutputSize is called again.
        if (outputSize == null) {
            outputSize = new Viewport(width, height);
        }

        // The matrix goes both to the filter field and, when the shader declares a textureMatrix
        // variable, to that parameter.
        matrixFilter.matrix = textureMatrix;
        ShaderParam v = matrixFilter.variables.get("textureMatrix");
        if (v != null) v.value = textureMatrix;

        draw(outputSize);
    }
}
