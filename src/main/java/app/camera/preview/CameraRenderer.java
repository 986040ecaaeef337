/*
 * Shows the camera preview through OpenGL ES and feeds the same processed frames to a video
 * encoder. Camera1 writes frames into a SurfaceTexture bound to an external OES texture, and NV21
 * callback buffers signal that a frame's data has arrived. Each call of shouldSwapBuffers latches
 * the newest image, converts it to a 2D texture in frameBuffer, and runs the filter chain into the
 * filterChain framebuffer, which computeViewport sizes. It can then read back a Bitmap, queue the
 * texture to the encoder's GLThread, and draw it into viewSize on screen. openCamera runs on
 * cameraThread and waits on lock until setupTextures has created the SurfaceTexture; cameraState
 * and the renderer's own monitor keep the camera thread, camera callbacks and GL thread in step.
 */
package app.camera.preview;

import app.collection.ArrayMap2;
import eventparams.ParamMap;

import app.audio.codec.CaptureSession;
import app.audio.codec.NoOpListener;
import app.audio.codec.SwapBuffersTask;
import app.camera.filter.CameraConfig;
import app.filter.gpu.BeautyFilter;
import app.filter.gpu.BeautyFilter2;
import app.filter.gpu.CenterBlurFilter;
import app.filter.gpu.CircleFilter;
import app.filter.gpu.ImageFilter;
import app.filter.gpu.VignetteFilter;
import app.gl.render.GLThread;
import app.gl.render.GlUtils;
import app.log.TagLogger;
import gpu.filter.framebuffer.Framebuffer;
import gpu.filter.framebuffer.GlTarget;
import gpu.filter.framebuffer.TextureHandle;
import gpu.filter.framebuffer.Viewport;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.view.SurfaceView;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.List;

/**
 * 相机渲染器。实现 OpenGL ES 渲染循环，把相机输出（OES 纹理）经过滤镜链处理后：
 * 1. 绘制到屏幕 ({@link #toScreenFilter})；
 * 2. 交给视频编码器。
 */
public class CameraRenderer extends GlRenderer implements Camera.PreviewCallback, SurfaceTexture.OnFrameAvailableListener {

    public TagLogger logger2 = new TagLogger(CameraRenderer.class.getSimpleName());

    public HandlerThread cameraThread;      // 在后台线程打开相机
    public Handler cameraHandler;
    /**
     * Besides cameraState and camera, this monitor also wakes a camera thread blocked in
     * openCamera until glReady is set.
     */
    public final Object lock = new Object();//  用于守护 camera 对象的访问

    public CameraConfig config = CameraConfig.getInstance();

    public Camera camera;
    public Camera.Parameters parameters;

    /**
     * Holds at most one unconsumed callback buffer; a newer arrival returns the older one to the
     * camera instead of queueing both.
     */
    public byte[] previewData;              //  这里使用的是 camera1，需要自己管理缓存 addCallbackBuffer

    public Framebuffer frameBuffer;

    public TextureHandle cameraTexture;
    public SurfaceTexture surfaceTexture;
    /**
     * Set by onFrameAvailable and cleared after updateTexImage; read and written only while
     * holding the renderer's monitor.
     */
    public boolean frameAvailable;

    public ImageFilter oesFilter = new ImageFilter();            // 相机纹理 OES 转 2D

    public ImageFilter cropFilter = new ImageFilter();

    public CenterBlurFilter blurFilter = new CenterBlurFilter();
    public BeautyFilter2 softenFilter = new BeautyFilter2();
    public BeautyFilter beautyFilter = new BeautyFilter();
    public VignetteFilter darkCornerFilter = new VignetteFilter();          //  暗角
    public CircleFilter circleFilter = new CircleFilter();

    public ImageFilter normalFilter = new ImageFilter();      //  滤镜未启用时，直接复制到帧缓存

    /**
     * Encoder side of the pipeline: gets the EGL holder in onSurfaceCreated and its output size in
     * computeViewport.
     */
    public CaptureSession effectPipeline = new CaptureSession();

    public int faceCount = 0;

    public long startTime = 0L;
    public long reportTime = 0L;
    public FloatBuffer textureBuffer;

    /**
     * Set when the preview starts so that readyCallback fires once, on the first frame drawn
     * afterwards.
     */
    public boolean previewStarted = false;

    /**
     * Within this class it is cleared only when the preview starts, so after the first texture
     * frame, renders are requested from onPreviewFrame when a buffer arrives while previewData is
     * empty.
     */
    public boolean drawPending = false;

    /**
     * 0 closed, 1 open requested, 2 camera opened, 3 preview texture bound; changed only while
     * holding lock.
     */
    public volatile int cameraState = 0;

    public interface FrameCallback {
        void onReady();
    }

    public FrameCallback readyCallback;

    /**
     * Names the filters, leaves blur and dark corner off, and turns the circle mask on only in
     * zoom mode 4.
     */
    public CameraRenderer(SurfaceView surfaceView) {
        super(surfaceView);

        int debugLevel = logger2.logLevel;

        oesFilter.label = "OesImageFilter";

        softenFilter.label = "SoftenFilter";
        beautyFilter.label = "BeautyColorFilter";
        cropFilter.label = "CropFilter";
        ((ImageFilter) blurFilter).label = "BlurFilter";
        ((ImageFilter) blurFilter).enabled = false;
        ((ImageFilter) darkCornerFilter).label = "DarkCornerFilter";
        ((ImageFilter) darkCornerFilter).enabled = false;
        ((ImageFilter) circleFilter).label = "CircleFilter";
        ((ImageFilter) circleFilter).enabled = config.zoom == 4;

        // Both filters sample cameraTexture directly, so input slot 0 must be an external OES
        // sampler, not a 2D one.
        imageFilter.setTextureType(0, GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
        oesFilter.setTextureType(0, GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
        // Order matters: the skin filters run on the full frame, cropFilter trims it, and blur,
        // vignette and circle then work on the cropped image.
        filter.addFilterChain(new ImageFilter[]{
                softenFilter,
                beautyFilter,
                cropFilter,
                (ImageFilter) blurFilter,
                (ImageFilter) darkCornerFilter,
                (ImageFilter) circleFilter
        });

        // Camera.open and parameter setup run on this looper so they never block the caller or the
        // GL thread.
        cameraThread = new HandlerThread("CameraThread");
        cameraThread.start();
        cameraHandler = new Handler(cameraThread.getLooper());
    }

    /**
     * Only records that an image is queued; updateTexImage must run on the thread that owns the GL
     * context, so it is deferred to shouldSwapBuffers or the closeCamera task.
     */
    @Override
    synchronized public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        frameAvailable = true;
        if (!drawPending) {             // 没有 Draw 任务时才需要唤醒，否则会影响性能
            drawPending = true;
            if (previewData != null) {       // 数据就绪后再唤醒
                glThread.requestRender();
            }
        }
    }

    /**
     * Two buffers rotate. Example: A arrives and is kept; B arrives before a render, so A goes
     * back to the camera and B is kept; the next render returns B. A render is requested only when
     * the texture side has already signalled.
     */
    @Override
    synchronized public void onPreviewFrame(byte[] data, Camera camera) {
        if (previewData == null) {
            previewData = data;
            if (drawPending) {
                glThread.requestRender();
            }
        } else {
            int debugLevel = logger2.logLevel;
            camera.addCallbackBuffer(previewData);
            previewData = data;
        }
    }

    /**
     * Index 3 goes to the softening filter; every other index is passed through, index included,
     * to the colour beauty filter.
     */
    public void setFilterParam(int index, float param) {
        if (index == 3) {
            softenFilter.setBeautyLevel(param);
        } else {
            beautyFilter.setBeautyLevel(index, param);
        }
    }

    /**
     * The capture session keeps the EGL holder so its encoder thread can later share this context.
     */
    @Override
    public void onSurfaceCreated() {
        int openLevel = logger2.logLevel;
        super.onSurfaceCreated();
        effectPipeline.eglState = glThread.eglHolder;
        setupTextures();
    }

    /**
     * GL objects can be deleted only on the GL thread, so the cleanup is queued there before both
     * threads are told to quit.
     */
    public void releaseResources() {        // 到 GL 线程中回收资源

        Runnable task = new Runnable() {
            @Override
            public void run() {
                int openLevel = logger2.logLevel;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                    surfaceTexture = null;
                }
                if (cameraTexture != null) {                // 删除相机纹理
                    GlUtils.deleteTexture(cameraTexture.textureId);
                    cameraTexture = null;
                }
                filter.destroy();
                effectPipeline.videoFilter.destroy();
                effectPipeline.toFramebufferFilter.destroy();
                toScreenFilter.destroy();
                oesFilter.destroy();
                normalFilter.destroy();
                if (frameBuffer != null) {
                    frameBuffer.release();
                    frameBuffer = null;
                }
                if (filterChain != null) {
                    filterChain.release();
                    filterChain = null;
                }
            }
        };

        glThread.queueEvent(task);

        // Wakes a camera thread blocked in openCamera waiting for GL readiness, so it is not left
        // blocked after teardown.
        synchronized (lock) {                  // 唤醒锁
            lock.notifyAll();
        }

        cameraThread.quitSafely();

        glThread.quit();
    }

    public boolean  glReady = false;

    /**
     * EGL 环境初始化成功后，配置绘制用的纹理、滤镜
     */
    public final void setupTextures() {
        // Guards against a second creation of textures, filters and frameBuffer if the surface is
        // created again.
        if (glReady) {
            return;
        }

        int openLevel = logger2.logLevel;
        int w = config.previewWidth, h = config.previewHeight;   //  按照预览尺寸创建

        // frameBuffer holds the OES-to-2D result at full preview resolution, before any crop.
        filter.setOutputSize2(w, h);
        frameBuffer = new Framebuffer(w, h);

        filter.init();
        effectPipeline.videoFilter.init();
        effectPipeline.toFramebufferFilter.init();

        toScreenFilter.init();

        oesFilter.init();

        normalFilter.init();

        // 创建相机画面的 纹理
        cameraTexture = new TextureHandle(GlUtils.createExternalTexture(), GLES11Ext.GL_TEXTURE_EXTERNAL_OES);

        // 创建 SurfaceTexture，设置绑定到 openGL 纹理
        surfaceTexture = new SurfaceTexture(cameraTexture.textureId);
        // Frames from the camera now reach onFrameAvailable.
        surfaceTexture.setOnFrameAvailableListener(this);

        // glReady is set before the notify so the waiter in openCamera sees it after it wakes.
        glReady = true;
        synchronized (lock) {                  // 唤醒锁
            lock.notifyAll();
        }
    }

    /**
     * 按照缩放模式、旋转计算预览区域和裁剪尺寸
     */
    public final void computeViewport() {
        int width = this.width, height = this.height;
        int x = 0, y = 0;

        switch (CameraConfig.getInstance().zoom) {
            case 1: {
                int h = width * 16 / 9;
                if (h <= height) {
                    width = height * 9 / 16;
                    x = (this.width - width) / 2;
                } else {
                    height = h;
                    y = (this.height - height) / 2;
                }
                break;
            }
            case 2:
                height = width * 4 / 3;
                y = this.height - height;            //  顶齐
                break;

            case 3: {
                height = width;
                y = this.height - height - height / 6;        //  往上拉一点节省不用的空间
                break;
            }
            case 4: {
                height = width;
                y = this.height - height - height / 6;        //  往上拉一点节省不用的空间
                break;
            }
        }

        int cameraWidth = config.previewWidth;      //  裁剪输出的尺寸，按预览尺寸输出

        // At 90 or 270 degrees the sensor's height becomes the upright width.
        if (config.orientation % 180 != 0) {
            cameraWidth = config.previewHeight;
        }

        // Keeps the on-screen aspect. Example: preview 1280x720 at 90 degrees gives cameraWidth
        // 720; mode 2 (1440/1080) gives 960, mode 1 (2400/1350) gives 1280.
        int cameraHeight = cameraWidth * height / width;

        int outW = cameraWidth;

        // u is the share trimmed from each end: with an oriented width of 1280 and cameraHeight
        // 960, u=(1280-960)/2/1280=0.125; at 1280, u=0.
        float u = (config.getOrientedWidth() - cameraHeight) / 2f;      // 纹理坐标，需要根据原图尺寸决定
        u = u / config.getOrientedWidth();                      // 裁剪的尺寸，归一化到 1,1

        float vArray[] = GlUtils.getTextureCoords(0, false, false);

        // Even-indexed entries take u and odd-indexed ones take 0, so only one texture axis is
        // trimmed.
        vArray = new float[]{
                GlUtils.mirrorCoord(vArray[0], u),
                GlUtils.mirrorCoord(vArray[1], 0),
                GlUtils.mirrorCoord(vArray[2], u),
                GlUtils.mirrorCoord(vArray[3], 0),
                GlUtils.mirrorCoord(vArray[4], u),
                GlUtils.mirrorCoord(vArray[5], 0),
                GlUtils.mirrorCoord(vArray[6], u),
                GlUtils.mirrorCoord(vArray[7], 0),
        };

        FloatBuffer outputTexture = ByteBuffer.allocateDirect(vArray.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();

        outputTexture.put(vArray);

        cropFilter.setTextureBuffer(0, outputTexture);
        // With nothing to trim, the crop pass is skipped.
        cropFilter.enabled = u != 0;

        // The chain framebuffer is kept while its size matches and reallocated otherwise; this
        // must run on the GL thread.
        Framebuffer frame = filterChain;    // 帧缓存尺寸变化时需要重新创建

        if (frame != null) {
            if (frame.width != outW || frame.height != cameraHeight) {
                frame.release();
                frame = null;
            }
        }
        frame = frame == null ? new Framebuffer(outW, cameraHeight) : frame;
        filterChain = frame;

        viewSize.setBounds(x, y, width, height);        // 在屏幕中的实际位置

        effectPipeline.videoWidth = outW;
        effectPipeline.videoHeight = cameraHeight;
        // The encoder gets the chain framebuffer's size, so recorded frames match the cropped
        // output.
        effectPipeline.frameSink = new Viewport(outW, cameraHeight);

        circleFilter.enabled = config.zoom == 4;
    }

    /**
     * 在后台线程打开相机，完成后到 OpenGL 线程配置纹理坐标。
     */
    public void openCamera() {

        int debugLevel = logger2.logLevel;

        // 状态判断处理

        synchronized (lock) {
            // A request already pending or an open camera makes this call a no-op.
            if (cameraState != 0) {
                return;
            }
            cameraState = 1;        //  需要手动加锁，异步执行需要考虑存在多个调用的可能
        }

        cameraHandler.post(new Runnable() {
            @Override
            public void run() {
                int debugLevel = logger2.logLevel;

                synchronized (lock) {
                    // closeCamera may have reset the state before this task ran.
                    if (cameraState != 1) {
                        return;
                    }
                    if (camera != null) {       //  理论上不会
                        int logLevel = logger2.logLevel;
                        return;
                    }

                    try {
                        camera = Camera.open(config.cameraId);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Back to 0 so a later openCamera can try again.
                        cameraState = 0;
                        return;
                    }

                    cameraState = 2;
                }

                int w = config.previewWidth;
                int h = config.previewHeight;

                // 检查设置的预览尺寸是否有效，无效则自动设置

                Camera.Parameters parameters = camera.getParameters();
                List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();

                boolean exists = false;
                for (Camera.Size n : sizes) {        //  检查配置是否有效
                    if (n.width == w && n.height == h) {
                        exists = true;
                        break;
                    }
                }

                // Pick the largest supported size with the zoom mode's exact ratio (16:9 for mode
                // 1, else 4:3) and a width no greater than the configured one. Example: 1280x960
                // is unsupported; among 1920x1440, 1024x768 and 640x480 it picks 1024x768.
                if (!exists) {      // 找一个最合适值
                    int debugLevel2 = logger2.logLevel;

                    int rw = config.zoom == 1 ? 16 : 4;
                    int rh = config.zoom == 1 ? 9 : 3;

                    int maxW = 0, maxH = 0;
                    for (Camera.Size n : sizes) {
                        if (n.width * rh == n.height * rw
                                && n.width <= config.previewWidth
                                && n.width > maxW) {             //  在能小于设置的宽度时，找一个最大的
                            maxW = n.width;
                            maxH = n.height;
                        }
                    }

                    // No size has that ratio, so the nearest by |dw|+|dh| is taken; the first size
                    // is always taken because maxW is 0, and an exact match stops the scan.
                    // Example: for 1280x960, 1280x720 (240) beats 800x600 (840).
                    if (maxW <= 0 || maxH <= 0) {

                        for (Camera.Size n : sizes) {
                            int last = Math.abs(config.previewWidth - maxW) + Math.abs(config.previewHeight - maxH);
                            int current = Math.abs(n.width - config.previewWidth) + Math.abs(n.height - config.previewHeight);

                            if (maxW == 0 || last > current) {
                                maxW = n.width;
                                maxH = n.height;
                            }

                            if (current == 0) {
                                break;
                            }
                        }

                        // Writing the choice back to config makes layout, buffer sizes and
                        // readback use the size actually in use.
                        config.previewWidth = maxW;
                        config.previewHeight = maxH;
                    } else {
                        config.previewWidth = maxW;
                        config.previewHeight = maxH;
                    }

                    // A zero width means no surface size yet; onSurfaceChanged will then run
                    // computeViewport itself.
                    if (width > 0) {
                        Runnable task = new Runnable() {      // 相机分辨率变化，触发窗口重新布局
                            @Override
                            public void run() {
                                computeViewport();
                            }
                        };
                        glThread.queueEvent(task);
                    }

                    w = config.previewWidth;
                    h = config.previewHeight;
                }

                // The screen and encoder coordinates are built with the display flip;
                // textureBuffer is the unflipped set used for Bitmap readback.
                Runnable task = new Runnable() {
                    @Override
                    public void run() {
                        // 设置纹理顶点坐标
                        float[] vArray = GlUtils.getTextureCoords(config.orientation, config.facing == Camera.CameraInfo.CAMERA_FACING_FRONT, true);         //  显示需要翻转

                        FloatBuffer textures = ByteBuffer.allocateDirect(vArray.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
                        textures.put(vArray);
                        toScreenFilter.setTextureBuffer(0, textures);

                        // 作为纹理的顶点坐标

                        vArray = GlUtils.getTextureCoords(config.orientation, config.facing == Camera.CameraInfo.CAMERA_FACING_FRONT, false);
                        textureBuffer = ByteBuffer.allocateDirect(vArray.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
                        textureBuffer.put(vArray);

                        effectPipeline.videoFilter.setTextureBuffer(0, textures);
                    }
                };

                glThread.queueEvent(task);

                // 设置预览大小，绑定渲染使用的 SurfaceTexture

                parameters.setPreviewSize(w, h);

                if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                }

                parameters.setRotation(config.orientation);

                // Camera1 reports fps ranges scaled by 1000, so 30000 means 30 fps.
                final int actualFps = 30 * 1000;

                // 设置预览的帧率范围
                List<int[]> fpsRanges = parameters.getSupportedPreviewFpsRange();
                // Starts from the first range and keeps the one whose upper bound is closest to
                // 30000; a tie goes to the higher lower bound. Example: [15000,30000] then
                // [30000,30000] ends on [30000,30000].
                int[] maxRange = fpsRanges.get(0);

                for (int i = 0; i < fpsRanges.size(); ++i) {
                    int[] range = fpsRanges.get(i);

                    int last = Math.abs(maxRange[1] - actualFps);
                    int current = Math.abs(range[1] - actualFps);

                    if (current < last || (current == last && maxRange[0] < range[0])) {
                        maxRange = range;
                    }
                }

                int debugLevel2 = logger2.logLevel;
                parameters.setPreviewFpsRange(maxRange[0], maxRange[1]);      //  选择上限最接近 30fps 的帧率范围

                synchronized (lock) {
                    // Blocks until setupTextures (or releaseResources) calls notifyAll, because
                    // the preview needs surfaceTexture.
                    if (!glReady) {                     //  等待 GL 环境就绪
                        try {
                            lock.wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                    // closeCamera may have run while this thread waited.
                    if (cameraState != 2 || camera == null) {
                        return;
                    }

                    // 设置预览纹理

                    try {
                        camera.setParameters(parameters);
                        camera.setPreviewTexture(surfaceTexture);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    cameraState = 3;

                // 回调数据缓存

                final int bufferSize = w * h * ImageFormat.getBitsPerPixel(ImageFormat.NV21) / 8;

                // Two buffers let the camera fill one while the other waits in previewData.
                camera.addCallbackBuffer(new byte[bufferSize]);
                camera.addCallbackBuffer(new byte[bufferSize]);

                camera.setPreviewCallbackWithBuffer(CameraRenderer.this);       //  使用 Camera 1，只能重用相机的缓存，自己维护
                // Resetting drawPending lets the first onFrameAvailable after start request a
                // render.
                previewStarted = true;
                drawPending = false;

                camera.startPreview();
                camera.cancelAutoFocus();
                }
            }
        });
    }

    /**
     * 关闭相机，并在 GL 线程中消费剩余的帧
     */
    public void closeCamera() {

        int debugLevel = logger2.logLevel;

        synchronized (lock) {
            synchronized (CameraRenderer.this) {
                if (camera != null) {
                    // Clearing the callback and previewData stops further hand-offs of buffers
                    // that belong to the released camera.
                    camera.setPreviewCallback(null);
                    camera.stopPreview();
                    camera.release();

                    camera = null;
                }
                previewData = null;
            }
            cameraState = 0;
        }

        // On the GL thread, latches any image signalled but not yet consumed, so frameAvailable is
        // false before the next open.
        Runnable task = new Runnable() {
            @Override
            public void run() {
                synchronized (CameraRenderer.this) {      //  防止在 onFrameAvailable 中间交错执行
                    if (frameAvailable && surfaceTexture != null) {
                        try {
                            surfaceTexture.updateTexImage();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        frameAvailable = false;
                    }
                }
            }
        };

        glThread.queueEvent(task);
    }

    /**
     * 窗口尺寸变化时，更新记录的长宽尺寸
     */
    @Override
    public void onSurfaceChanged(int width, int height) {

        int debugLevel = logger2.logLevel;

        // 窗口大小变化

        this.width = width;
        this.height = height;

        // 计算预览、裁切尺寸

        viewSize.setBounds(0, 0, width, height);

        computeViewport();

        // 自动对焦

        if (camera != null) {
            try {
                camera.autoFocus(new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {
                        if (success) {
                            camera.cancelAutoFocus();
                            try {
                                startAutoFocus(CameraRenderer.this);

                            } catch (Throwable e) {     // 考虑崩溃
                                e.printStackTrace();
                            }
                        }
                    }
                });
            } catch (Throwable e) {     // 考虑崩溃
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean shouldSwapBuffers() {

        int debugLevel = logger2.logLevel;

        SystemClock.uptimeMillis();

        // 执行 runOnDraw 中排队的任务
        drainQueue(runOnDraw);

        byte[] data = null;
        // Same monitor as the camera callbacks, so taking the buffer and latching the texture
        // cannot interleave with them.
        synchronized (this) {
            if (previewData != null) {
                data = previewData;
                previewData = null;
            }

            if (frameAvailable && surfaceTexture != null) {
                try {
                    surfaceTexture.updateTexImage();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                frameAvailable = false;
            }
        }

        if (data == null) {         //  过滤没有数据的无效刷新
            int logLevel = logger2.logLevel;
            return false;
        }

        // Only mode 1 covers the whole view; the other modes leave bands that would keep old
        // pixels.
        if (CameraConfig.getInstance().zoom != 1) {
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        }

        // 渲染到 FBO 输出

        GlTarget texture = cameraTexture;

        // When enabled, imageFilter reads the OES texture straight into frameBuffer; otherwise
        // oesFilter does that conversion below.
        if (imageFilter.enabled) {
            imageFilter.setInputTexture(0, texture);
            imageFilter.draw(frameBuffer);
            texture = frameBuffer;
        }

        long effectTime = SystemClock.uptimeMillis();

        long drawTime = SystemClock.uptimeMillis();

        synchronized (this) {
            // The buffer's bytes are not read here; it only paces rendering and is returned so the
            // camera keeps two buffers in rotation.
            if (camera != null) {                           //  归还预览缓存
                camera.addCallbackBuffer(data);
            }
        }

        if (texture == cameraTexture) {
            oesFilter.setInputTexture(0, cameraTexture);     // OES => 普通纹理
            oesFilter.draw(frameBuffer);

            texture = frameBuffer;
        }


        if (filter.isEnable()) {
            filter.setInputTexture(0, texture);
            filter.draw(filterChain);
        } else {
            normalFilter.setInputTexture(0, texture);
            normalFilter.draw(filterChain);
        }

        // 作为 Bitmap 输出

        texture = filterChain;

        boolean bitmapCalled = false;

        // One-shot request: the width is the oriented preview width, equal to the chain
        // framebuffer's width from computeViewport, and the callback is cleared after use.
        if (bitmapCallback != null) {

            int bw = config.previewWidth;
            bw = config.orientation % 180 == 0 ? bw : config.previewHeight;

            // Read back at the chain framebuffer's height, which follows the zoom mode's crop.
            final int bh = filterChain.height;

            Bitmap bitmap = GlUtils.renderToBitmap(texture.getTextureId(), bw, bh, textureBuffer);
            bitmapCallback.onBitmap(bitmap);
            bitmapCallback = null;
            bitmapCalled = true;
        }

        // 发送给编码器

        if (effectPipeline.getState() == 1) {
            CaptureSession session = effectPipeline;
            if (session.state == CaptureSession.STATE_FRAMING) {
                if (session.frameRenderer == null) {
                    session.frameRenderer = new GLThread(session.eglState.eglContext, 1);
                    session.frameRenderer.renderer = new NoOpListener(session);
                    session.frameRenderer.setSurface(session.videoEncoder.inputSurface);
                    session.frameRenderer.setSize(session.videoWidth, session.videoHeight);
                }
                session.videoEncoder.recordTimestamp();
                GLThread encoderThread = session.frameRenderer;
                encoderThread.queueEvent(new SwapBuffersTask(session, texture, encoderThread));
            }
        }

        // 输出画面在屏幕显示

        toScreenFilter.setInputTexture(0, texture);
        toScreenFilter.draw(viewSize);

        // Fires readyCallback once per preview start.
        if (previewStarted) {
            previewStarted = false;
            if (readyCallback != null) {
                readyCallback.onReady();
            }
        }

        // 外部监听

        if (frameCallback != null) {
            frameCallback.onFrame();
        }

        // 统计性能

        long reportTime2 = SystemClock.uptimeMillis();

        // The first frame only sets the baseline and schedules the report 10 seconds later.
        if (startTime == 0) {
            startTime = reportTime2;
            reportTime = startTime + 10000;
            return true;
        }

        // frameCost is the time between the ends of consecutive passes.
        long frameCost = reportTime2 - startTime;
        long effectCost = drawTime - effectTime;
        long drawCost = reportTime2 - drawTime;

        // After 10 seconds a one-time set of timings is built, skipped on a frame that produced a
        // Bitmap or while recording; reportTime=0 stops further reports.
        if (reportTime > 0 && reportTime < reportTime2) {
            if (!bitmapCalled && effectPipeline.getState() != 1) {
                reportTime = 0;         // 不再上报
                ParamMap info = new ArrayMap2<>();
                info.put("frame", frameCost);
                info.put("effect", effectCost);
                info.put("draw", drawCost);
                info.put("face_count", faceCount);
            }
        }

        int debugLevel2 = logger2.logLevel;
        startTime = reportTime2;
        return true;
    }

    /**
     * Needs renderer.camera to be open; it prefers continuous-picture focus, otherwise plain auto,
     * and any failure while applying it is caught and printed.
     */
    public static void startAutoFocus(CameraRenderer renderer) {
        renderer.parameters = renderer.camera.getParameters();

        if (renderer.parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            renderer.parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        } else {
            renderer.parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }

        try {
            renderer.camera.setParameters(renderer.parameters);
            renderer.camera.autoFocus(new FocusModeCallback(renderer));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
