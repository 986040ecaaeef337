/*
 * Draws one frame texture through the pipeline's video filter into its viewport, then swaps the
 * renderer's EGL surface so the frame is shown. GL drawing and eglSwapBuffers act on the EGL
 * context current on the calling thread, so run() belongs on the thread where the renderer's
 * context is current.
 */
package app.media;

import android.opengl.EGL14;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;

import app.gl.target.Texture;

import app.gl.EglRenderer;

import app.egl.EglHelper;

public final class EffectRunnable implements Runnable {
  public final EffectPipeline pipeline;
  public final Texture frame;
  public final EglRenderer callback;

  @Override
  public final void run() {
    pipeline.videoFilter.setTexture(0, frame);  // bind the frame as texture 0
    pipeline.videoFilter.draw(pipeline.viewport);
    EglHelper holder = callback.eglHelper;
    EGL14.eglSwapBuffers((EGLDisplay) holder.display, (EGLSurface) holder.surface);  // present the drawn frame
  }

  public EffectRunnable(EffectPipeline pipeline, Texture frame, EglRenderer callback) {
    this.pipeline = pipeline;
    this.frame = frame;
    this.callback = callback;
  }
}
