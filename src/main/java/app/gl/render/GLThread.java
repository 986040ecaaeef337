package app.gl.render;

import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.Surface;

/**
 * A render thread with its own EGL context (eglHolder). setSurface makes a window surface
 * current, setSize reports the size, requestRender draws through the renderer and swaps when it
 * asks to; queueEvent runs work on the thread.
 */
public class GLThread implements Handler.Callback {

    public interface Renderer {
        void onSurfaceCreated();

        void onSurfaceChanged(int width, int height);

        /** Draws a frame; true when it should be shown (buffers swapped). */
        boolean shouldSwapBuffers();
    }

    private static final int MSG_SURFACE = 1;
    private static final int MSG_RENDER = 2;
    private static final int MSG_RELEASE_SURFACE = 3;
    private static final int MSG_SIZE = 4;
    private static final int MSG_QUIT = 5;

    public final HandlerThread thread;
    public final Handler handler;
    public EglSurfaceHolder eglHolder;
    public Renderer renderer;
    public boolean hasSurface;

    public GLThread(final EGLContext sharedContext, final int flags) {
        thread = new HandlerThread("GLThread");
        thread.start();
        handler = new Handler(thread.getLooper(), this);
        handler.post(new Runnable() {
            @Override
            public void run() {
                eglHolder = new EglSurfaceHolder(sharedContext, flags);
            }
        });
    }

    public void setSurface(Surface surface) {
        handler.obtainMessage(MSG_SURFACE, surface).sendToTarget();
    }

    public void setSize(int width, int height) {
        handler.obtainMessage(MSG_SIZE, width, height).sendToTarget();
    }

    public void releaseSurface() {
        handler.sendEmptyMessage(MSG_RELEASE_SURFACE);
    }

    public void requestRender() {
        handler.sendEmptyMessage(MSG_RENDER);
    }

    public boolean queueEvent(Runnable runnable) {
        return handler.post(runnable);
    }

    public void quit() {
        handler.sendEmptyMessage(MSG_QUIT);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_SURFACE:
                eglHolder.createSurface(msg.obj);
                hasSurface = true;
                if (renderer != null) {
                    renderer.onSurfaceCreated();
                }
                return true;
            case MSG_SIZE:
                if (renderer != null) {
                    renderer.onSurfaceChanged(msg.arg1, msg.arg2);
                }
                return true;
            case MSG_RENDER:
                if (hasSurface && renderer != null && renderer.shouldSwapBuffers()) {
                    EGL14.eglSwapBuffers(eglHolder.display, eglHolder.surface);
                }
                return true;
            case MSG_RELEASE_SURFACE:
                hasSurface = false;
                if (eglHolder != null) {
                    eglHolder.releaseSurface();
                }
                return true;
            case MSG_QUIT:
                hasSurface = false;
                if (eglHolder != null) {
                    eglHolder.release();
                }
                thread.quit();
                return true;
            default:
                return false;
        }
    }
}
