/*
 * Frees what a CameraPreviewRenderer holds: its SurfaceTexture, its camera texture, its own
 * filters, the effect pipeline's two filters, and two framebuffers. Nullable resources are checked
 * and then nulled, so a second run skips them, while the filters are destroyed on every run. GL
 * deletions only act on a thread where the owning context is current.
 */
package app.camera;

import android.graphics.SurfaceTexture;

import java.util.Objects;

import app.gl.target.RenderTarget;
import app.gl.target.TextureHandle;
import app.media.EffectPipeline;

public final class ReleaseTask implements Runnable {

    public final CameraPreviewRenderer fragment;

    public ReleaseTask(CameraPreviewRenderer fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        CameraPreviewRenderer renderer = fragment;
        // Throws NullPointerException if the renderer's logger is null, before anything is
        // released.
        Objects.requireNonNull(renderer.logger);
        SurfaceTexture surfaceTexture = renderer.surfaceTexture;
        if (surfaceTexture != null) {
            surfaceTexture.release();
            renderer.surfaceTexture = null;
        }
        TextureHandle textureHandle = renderer.cameraTexture;
        if (textureHandle != null) {
            textureHandle.deleteTexture();
            renderer.cameraTexture = null;
        }
        renderer.mainFilter.destroy();
        EffectPipeline filterPipeline = renderer.effectPipeline;
        filterPipeline.videoFilter.destroy();
        filterPipeline.toFramebufferFilter.destroy();
        renderer.screenFilter.destroy();
        renderer.oesFilter.destroy();
        renderer.defaultFilter.destroy();
        RenderTarget renderTarget = renderer.cameraFramebuffer;
        if (renderTarget != null) {
            renderTarget.deleteFramebuffer();
            renderer.cameraFramebuffer = null;
        }
        RenderTarget renderTarget2 = renderer.sourceFilter;
        if (renderTarget2 != null) {
            renderTarget2.deleteFramebuffer();
            renderer.sourceFilter = null;
        }
    }
}
