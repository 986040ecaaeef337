/*
 * Abstract base for a GL renderer bound to a SurfaceView. It forwards surface lifecycle events to
 * its own GLThread, holds the filter objects and listeners that drawing code uses, and keeps a
 * task queue. Other threads submit work through queueTask, and drainQueue runs it under the same
 * lock, so tasks such as CallbackSetTask take effect in submission order.
 */
package app.camera.preview;

import app.filter.gpu.ColorFilter2;
import app.filter.gpu.FilterGroup;
import app.filter.gpu.ImageFilter;
import gpu.filter.framebuffer.Framebuffer;
import gpu.filter.framebuffer.Viewport;
import app.gl.render.GLThread;
import app.gl.render.GlUtils;
import app.log.TagLogger;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.opengl.EGL14;
import android.opengl.GLES20;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ImageView;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.LinkedList;
import java.util.Queue;

public abstract class GlRenderer implements GLThread.Renderer, SurfaceHolder.Callback {

    public GLThread glThread;
    public SurfaceView surfaceView;
    public Viewport viewSize;
    public TagLogger logger;

    public Framebuffer filterChain;
    public FilterGroup filter;
    public ColorFilter2 imageFilter;
    public ImageFilter emptyFilter;
    public ImageFilter toScreenFilter;
    public OnBitmapListener bitmapCallback;
    public OnFrameListener frameCallback;

    /**
     * ARGB color handed to glClearColor; it defaults to opaque white.
     */
    public int clearColor;
    public int width, height;

    /**
     * Pending tasks; queueTask and drainQueue both lock on this queue before touching it.
     */
    public final Queue<Runnable> runOnDraw;

    public interface OnBitmapListener {
        void onBitmap(Bitmap bitmap);
    }

    public interface OnFrameListener {
        void onFrame();
    }

    public GlRenderer(SurfaceView view) {
        logger = new TagLogger(getClass().getSimpleName());
        clearColor = 0xffffffff;
        viewSize = new Viewport(0, 0);
        filter = new FilterGroup();
        imageFilter = new ColorFilter2();
        emptyFilter = new ImageFilter();
        toScreenFilter = new ImageFilter();
        bitmapCallback = null;
        frameCallback = null;
        runOnDraw = new LinkedList<>();
        ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_INSIDE;

        surfaceView = view;
        surfaceView.getHolder().addCallback(this);

        // No share context is passed, so this thread's GL context shares no objects with another
        // context.
        glThread = new GLThread(EGL14.EGL_NO_CONTEXT, 0);
        glThread.renderer = this;

        filter.label = "Filter";
        imageFilter.label = "ImageFilter";
        emptyFilter.label = "EmptyFilter";
        toScreenFilter.label = "ToScreenFilter";

        // The arguments 0, false, true pick the coordinate variant for the on-screen pass.
        float[] texCoord = GlUtils.getTextureCoords(0, false, true);
        // GL attribute pointers need direct, native-order memory; the size is the float count
        // times 4 bytes.
        FloatBuffer buf = ByteBuffer.allocateDirect(texCoord.length * Float.BYTES)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        buf.put(texCoord);
        toScreenFilter.setTextureBuffer(0, buf);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        glThread.setSize(width, height);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        glThread.setSurface(holder.getSurface());
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        glThread.releaseSurface();
    }

    /**
     * Polls and runs tasks in FIFO order while holding the queue lock, so other threads wait until
     * the drain ends. A task that queues more work on the same queue re-enters the reentrant lock,
     * and that work runs in the same loop.
     */
    public void drainQueue(Queue<Runnable> queue) {
        synchronized (queue) {
            while (!queue.isEmpty()) {
                queue.poll().run();
            }
        }
    }

    @Override
    public void onSurfaceCreated() {
        // Each 0-255 channel is divided by 255; for example the default 0xffffffff gives 1, 1, 1,
        // 1.
        GLES20.glClearColor(Color.red(clearColor) / 255f, Color.green(clearColor) / 255f,
                Color.blue(clearColor) / 255f, Color.alpha(clearColor) / 255f);
    }

    /**
     * Callable from other threads; the task runs only when drainQueue is later called on
     * runOnDraw.
     */
    public void queueTask(Runnable runnable) {
        synchronized (runOnDraw) {
            runOnDraw.add(runnable);
        }
    }
}
