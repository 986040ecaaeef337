/*
 * Runnable meant for the GL thread. It draws sourceStage through the session's videoFilter into
 * frameSink, then swaps the renderer's EGL surface.
 */
package app.audio.codec;

import android.opengl.EGL14;

import app.gl.render.EglSurfaceHolder;
import app.gl.render.GLThread;
import gpu.filter.framebuffer.GlTarget;

public class SwapBuffersTask implements Runnable {

    public final CaptureSession session;
    public final GlTarget sourceStage;
    public final GLThread renderer;

    public SwapBuffersTask(CaptureSession session, GlTarget sourceStage, GLThread renderer) {
        this.session = session;
        this.sourceStage = sourceStage;
        this.renderer = renderer;
    }

    @Override
    public void run() {
        //使用帧缓冲拷贝到视频编码器内置的surface
        session.videoFilter.setInputTexture(0, sourceStage);
        session.videoFilter.draw(session.frameSink);

        //交换显示缓冲
        EglSurfaceHolder eglState = renderer.eglHolder;
        // The swap comes after the draw so that the surface presented or encoded holds the frame
        // just drawn.
        EGL14.eglSwapBuffers(eglState.display, eglState.surface);
    }
}
