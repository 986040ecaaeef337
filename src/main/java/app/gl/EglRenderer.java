package app.gl;

import android.opengl.EGLContext;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.Surface;

import app.egl.EglHelper;
import app.util2.TagLogger;

/**
 * A render thread with its own EGL context. state: 0 no surface, 1 a surface was handed over and
 * waits for the thread, 2 the surface is current, 3 the surface is gone, 5 the thread ended.
 * Messages: 1 take the surface, 2 draw, 3 drop the surface, 4 new size, 5 end.
 */
public class EglRenderer implements Handler.Callback {

    public interface RenderCallback {
        void onSurfaceReady();

        void onSizeChanged(int width, int height);

        /** Draws a frame; true when it should be shown (buffers swapped). */
        boolean shouldDraw();
    }

    public final TagLogger logger = new TagLogger(EglRenderer.class.getSimpleName());
    public final HandlerThread thread;
    public final Handler handler;
    public EglHelper eglHelper;
    public RenderCallback renderCallback;
    public volatile int state;
    public Surface surface;

    public EglRenderer(final EGLContext sharedContext, final int flags) {
        thread = new HandlerThread("EglRenderer");
        thread.start();
        handler = new Handler(thread.getLooper(), this);
        handler.post(new Runnable() {
            @Override
            public void run() {
                eglHelper = new EglHelper(sharedContext, flags);
            }
        });
    }

    public synchronized void setSurface(Surface surface) {
        this.surface = surface;
        state = 1;
        handler.sendEmptyMessage(1);
    }

    public void setSize(int width, int height) {
        handler.obtainMessage(4, width, height).sendToTarget();
    }

    public void requestRender() {
        handler.sendEmptyMessage(2);
    }

    public boolean queueEvent(Runnable runnable) {
        return handler.post(runnable);
    }

    /** Waits (holding this renderer's lock) until the thread has taken the surface over. */
    public synchronized void awaitSignal() {
        while (state == 1) {
            try {
                wait();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    public void requestExit() {
        handler.sendEmptyMessage(5);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                synchronized (this) {
                    if (surface != null && eglHelper != null) {
                        eglHelper.createWindowSurface(surface);
                        state = 2;
                    } else {
                        state = 0;
                    }
                    notifyAll();
                }
                if (state == 2 && renderCallback != null) {
                    renderCallback.onSurfaceReady();
                }
                return true;
            case 2:
                if (state == 2 && renderCallback != null && renderCallback.shouldDraw()) {
                    eglHelper.swapBuffers();
                }
                return true;
            case 3:
                if (eglHelper != null) {
                    eglHelper.releaseSurface();
                }
                return true;
            case 4:
                if (renderCallback != null) {
                    renderCallback.onSizeChanged(msg.arg1, msg.arg2);
                }
                return true;
            case 5:
                synchronized (this) {
                    if (eglHelper != null) {
                        eglHelper.release();
                    }
                    state = 5;
                    notifyAll();
                }
                thread.quit();
                return true;
            default:
                return false;
        }
    }
}
