package app.egl;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;

/**
 * One EGL display, context and (window or pbuffer) surface. The fields are typed Object, as the
 * callers cast them to the EGL14 types. Flag 1 asks for a config a MediaCodec input surface
 * accepts (EGL_RECORDABLE_ANDROID).
 */
public class EglHelper {
    private static final int EGL_RECORDABLE_ANDROID = 0x3142;

    public Object display = EGL14.EGL_NO_DISPLAY;
    public Object eglContext = EGL14.EGL_NO_CONTEXT;
    public Object surface = EGL14.EGL_NO_SURFACE;
    public Object config;

    public EglHelper(EGLContext sharedContext, int flags) {
        EGLDisplay eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        EGL14.eglInitialize(eglDisplay, version, 0, version, 1);
        int[] attributes = (flags & 1) != 0
                ? new int[]{EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL_RECORDABLE_ANDROID, 1, EGL14.EGL_NONE}
                : new int[]{EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL14.EGL_NONE};
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        EGL14.eglChooseConfig(eglDisplay, attributes, 0, configs, 0, 1, count, 0);
        EGLContext context = EGL14.eglCreateContext(eglDisplay, configs[0],
                sharedContext == null ? EGL14.EGL_NO_CONTEXT : sharedContext,
                new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
        display = eglDisplay;
        config = configs[0];
        eglContext = context;
    }

    /** Makes surface (a Surface or SurfaceTexture) the target of this context. */
    public void createWindowSurface(Object nativeWindow) {
        releaseSurface();
        surface = EGL14.eglCreateWindowSurface((EGLDisplay) display, (EGLConfig) config, nativeWindow,
                new int[]{EGL14.EGL_NONE}, 0);
        makeCurrent();
    }

    public void createOffscreenSurface(int width, int height) {
        releaseSurface();
        surface = EGL14.eglCreatePbufferSurface((EGLDisplay) display, (EGLConfig) config,
                new int[]{EGL14.EGL_WIDTH, width, EGL14.EGL_HEIGHT, height, EGL14.EGL_NONE}, 0);
        makeCurrent();
    }

    public boolean makeCurrent() {
        return EGL14.eglMakeCurrent((EGLDisplay) display, (EGLSurface) surface, (EGLSurface) surface, (EGLContext) eglContext);
    }

    public boolean swapBuffers() {
        return EGL14.eglSwapBuffers((EGLDisplay) display, (EGLSurface) surface);
    }

    public void setPresentationTime(long nanos) {
        EGLExt.eglPresentationTimeANDROID((EGLDisplay) display, (EGLSurface) surface, nanos);
    }

    public void releaseSurface() {
        if (surface != EGL14.EGL_NO_SURFACE) {
            EGL14.eglMakeCurrent((EGLDisplay) display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, (EGLContext) eglContext);
            EGL14.eglDestroySurface((EGLDisplay) display, (EGLSurface) surface);
            surface = EGL14.EGL_NO_SURFACE;
        }
    }

    public void release() {
        releaseSurface();
        if (display != EGL14.EGL_NO_DISPLAY) {
            EGL14.eglMakeCurrent((EGLDisplay) display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            EGL14.eglDestroyContext((EGLDisplay) display, (EGLContext) eglContext);
            EGL14.eglTerminate((EGLDisplay) display);
        }
        display = EGL14.EGL_NO_DISPLAY;
        eglContext = EGL14.EGL_NO_CONTEXT;
    }
}
