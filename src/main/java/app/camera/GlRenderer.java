/*
 * Base for renderers that draw through an EglRenderer onto a SurfaceView. The constructor builds
 * the filters, registers this object as the view's surface callback and as the EGL core's render
 * callback, and sets the screen filter's texture coordinates. The surface lifecycle is forwarded
 * to that core: surfaceCreated hands it the Surface, surfaceChanged the size, and surfaceDestroyed
 * clears the surface and sends message 3 to the core's handler. post queues work on the core's
 * event queue.
 */
package app.camera;

import android.graphics.Bitmap;
import android.opengl.EGL14;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ImageView;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.LinkedList;
import java.util.Objects;

import app.filter.FilterGroup;
import app.filter.LutFilter;
import app.filter.ShaderProgram;
import app.gl.EglRenderer;
import app.gl.GlUtils;
import app.gl.target.RenderTarget;
import app.gl.target.Viewport;
import app.util2.TagLogger;

public abstract class GlRenderer implements EglRenderer.RenderCallback, SurfaceHolder.Callback {

    public EglRenderer eglCore;
    public TagLogger logger;

    public FilterGroup mainFilter;
    public LutFilter imageFilter;
    public ShaderProgram emptyFilter;
    public ShaderProgram screenFilter;

    public BitmapCallback bitmapCallback;

    public int surfaceWidth;
    public int surfaceHeight;

    public Viewport sizeInfo;

    public RenderTarget sourceFilter;

    public interface BitmapCallback {
        void onBitmapReady(Bitmap bitmap);
    }

    /**
     * Returns whatever queueEvent reports, so a task such as CallbackSetterTask can be run on the
     * core's queue this way.
     */
    public final boolean post(Runnable r) {
        return eglCore.queueEvent(r);
    }

    public final LinkedList runQueue;

    public GlRenderer(SurfaceView surfaceView) {
        super();

        sizeInfo = new Viewport(0, 0);
        mainFilter = new FilterGroup();
        imageFilter = new LutFilter();
        emptyFilter = new ShaderProgram();
        screenFilter = new ShaderProgram();
        bitmapCallback = null;

        ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_INSIDE;

        runQueue = new LinkedList();

        logger = new TagLogger(this.getClass().getSimpleName());
        surfaceView.getHolder().addCallback((SurfaceHolder.Callback) this);
        // EGL_NO_CONTEXT means the new context shares no objects with any other context.
        eglCore = new EglRenderer(EGL14.EGL_NO_CONTEXT, 0);
        this.eglCore.renderCallback = this;

        mainFilter.label = "Filter";
        imageFilter.label = "ImageFilter";
        emptyFilter.label = "EmptyFilter";
        screenFilter.label = "ToScreenFilter";

        float[] textureCoordinates = GlUtils.getTexCoords(0, false, true);
        // GL attribute data must be in a direct buffer in native byte order, at 4 bytes per float,
        // so 8 coordinates would take 32 bytes.
        FloatBuffer floatBuffer = ByteBuffer.allocateDirect(4 * textureCoordinates.length).order(ByteOrder.nativeOrder()).asFloatBuffer();
        floatBuffer.put(textureCoordinates);
        screenFilter.setTextureCoordinates(floatBuffer);
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        EglRenderer eglRenderer = eglCore;
        // The state checks and the move to state 3 happen under the core's monitor, so they cannot
        // interleave with other code that locks the same core.
        synchronized (eglRenderer) {
            Objects.requireNonNull(eglRenderer.logger);
            // State 5 turns this into a warning only. State 1 first waits in awaitSignal, and
            // after that only state 2 lets the surface be dropped.
            if (eglRenderer.state == 5) {
                eglRenderer.logger.warn("error:" + eglRenderer.state);
                return;
            }
            if (eglRenderer.state == 1) {
                eglRenderer.awaitSignal();
            }

            if (eglRenderer.state != 2) {
                eglRenderer.logger.warn("error2:" + eglRenderer.state);
                return;
            }

            eglRenderer.surface = null;
            eglRenderer.state = 3;
            // tell the render thread that the surface is gone
            eglRenderer.handler.sendEmptyMessage(3);
        }
    }

    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        this.eglCore.setSize(width, height);
    }

    @Override
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        EglRenderer eglRenderer = this.eglCore;
        eglRenderer.setSurface(surfaceHolder.getSurface());
    }

}
