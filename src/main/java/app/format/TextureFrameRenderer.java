/*
 * WebRTC drawer that renders each frame's external OES texture through a three-stage filter chain.
 * The stages are a ShaderProgram sampling the external texture, an OpacityProgram pass that starts
 * disabled, and a TextureMatrixProgram applying the frame's texture transform matrix. drawFrame
 * binds the texture, keeps the group size in step with the output and draws into outputFrame.
 */
package app.format;

import android.opengl.GLES11Ext;

import app.filter.FilterGroup;
import app.filter.OpacityProgram;
import app.filter.ShaderProgram;
import app.gl.target.TextureHandle;
import app.gl.target.Viewport;

import org.webrtc.SurfaceViewRenderer;

public final class TextureFrameRenderer extends FilterGroup implements SurfaceViewRenderer.RtcDrawer {
    public ShaderProgram texture = new ShaderProgram();

    public OpacityProgram renderer = new OpacityProgram();

    public TextureMatrixProgram program = new TextureMatrixProgram();

    /**
     * Set by setOutputSize, or created from the first frame's size if drawFrame runs first.
     * drawFrame does not recreate it when later frames change size.
     */
    public Viewport outputFrame;

    /**
     * a filter that rendering a texture to current frame
     */
    public TextureFrameRenderer() {

        texture.setTextureType(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);

        renderer.opacity = 20.0f;

        renderer.enabled = false;

        this.addFilterChain(texture, renderer, program);

    }

    @Override
    public final void drawFrame(int textureId, int width, int height, int rotation, int outputWidth, int outputHeight, float[] stMatrix) {

        super.setTexture(0, new TextureHandle(textureId, GLES11Ext.GL_TEXTURE_EXTERNAL_OES));

        if (this.width != outputWidth || this.height != outputHeight) {
            super.setSize(outputWidth, outputHeight);
        }
        if (this.outputFrame == null) {

            this.outputFrame = new Viewport(width, height);
        }

        program.textureMatrix = stMatrix;

        program.setValue("textureMatrix", stMatrix);

        this.draw(this.outputFrame);
    }

    @Override
    public final void setOutputSize(int width, int height) {
        this.outputFrame = new Viewport(width, height);
    }

}
