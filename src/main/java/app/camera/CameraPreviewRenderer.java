/*
 * Feeds an Android Camera preview into an OpenGL filter pipeline and draws the processed image
 * through screenFilter, optionally handing frames to a video effect pipeline and to one-off bitmap
 * captures. The camera is opened on its own HandlerThread. That thread waits on cameraLock until
 * onSurfaceReady has created the external OES texture and its SurfaceTexture. onPreviewFrame and
 * onFrameAvailable, both on the instance monitor, record arriving bytes and texture images and
 * request renders. shouldDraw converts the camera texture to 2D, runs the filter chain into
 * sourceFilter and draws it. updateViewport sizes sourceFilter and the viewport from
 * CameraConfig.frameCount and orientation.
 */
package app.camera;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.EGLContext;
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
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import app.util2.TagLogger;

import app.filter.BeautyFilter;
import app.filter.LutColorFilter;
import app.filter.BlurFilter;
import app.filter.VignetteFilter;
import app.filter.ShaderProgram;
import app.filter.CircleFilter;

import app.gl.target.RenderTarget;
import app.gl.target.Texture;
import app.gl.target.Viewport;
import app.gl.target.TextureHandle;

import app.gl.GlUtils;
import app.gl.EglRenderer;

import app.media.EmptyFrameCallback;
import app.media.EffectPipeline;
import app.media.EffectRunnable;

import beauty.CameraConfig;

import collection.BaseParamMap;
import params.EventParams;
// 相机预览渲染器
public final class CameraPreviewRenderer extends GlRenderer implements Camera.PreviewCallback, SurfaceTexture.OnFrameAvailableListener {
    /**
     * Target preview rate; openCamera multiplies it by 1000 because Camera fps ranges are scaled
     * by 1000, giving 30000.
     */
    private static final float CAMERA_PREVIEW_FPS = 30.0f;
    /**
     * Camera lifecycle: 0 closed, 1 open requested, 2 opened and being configured, 3 previewing.
     * It changes under cameraLock, and closeCamera resetting it to 0 makes a pending or waiting
     * open task stop.
     */
    public volatile int cameraState;
    /**
     * Guards cameraState and the camera handle, and carries the handshake in which the camera
     * thread waits until onSurfaceReady calls notifyAll.
     */
    public final Object cameraLock = new Object();
    /**
     * Texture coordinates for the current orientation and facing, built by the task openCamera
     * posts and passed to GlUtils.renderToBitmap on a capture; null until that task runs.
     */
    public FloatBuffer textureBuffer;
    /**
     * Parameters last read and applied by startAutoFocus.
     */
    public Camera.Parameters cameraParameters;
    public TagLogger logger5 = new TagLogger(CameraPreviewRenderer.class.getSimpleName());
    /**
     * Uptime of the previous drawn frame; 0 means nothing drawn yet, and the first frame only
     * seeds it.
     */
    public long lastFrameTime = 0;
    /**
     * Uptime after which one performance sample is taken; set 10 seconds after the first frame and
     * reset to 0 once sampled.
     */
    public long fpsReportTime = 0;

    // 相机线程相关
    public HandlerThread cameraThread = null;
    /**
     * Handler on cameraThread; openCamera posts its whole open-and-configure sequence here, so the
     * blocking wait for the GL surface happens on this thread.
     */
    public Handler cameraHandler = null;
    // 相机
    public Camera camera;
    /**
     * Shared configuration; openCamera overwrites its previewWidth and previewHeight when the
     * requested size is unsupported.
     */
    public CameraConfig cameraConfig = CameraConfig.getInstance();
    // 预览数据缓冲
    public byte[] previewData = null;
    // 相机画面输出到帧缓冲
    public RenderTarget cameraFramebuffer = null;
    // 相机纹理
    public TextureHandle cameraTexture = null;
    // 相机SurfaceTexture
    public SurfaceTexture surfaceTexture = null;
    // 有新的预览帧
    public boolean frameUpdated = false;

    /**
     * Copies the OES camera texture into cameraFramebuffer as an ordinary 2D texture when
     * imageFilter has not already done so, so the chain always receives a 2D input.
     */
    public ShaderProgram oesFilter = new ShaderProgram();
    // 添加美颜效果滤镜
    public BeautyFilter beautyFilter = new BeautyFilter();
    /**
     * Color stage; setFilterParam forwards every key except 3 to it.
     */
    public LutColorFilter lutColorFilter = new LutColorFilter();
    /**
     * Horizontal crop stage; updateViewport supplies its coordinates and enables it only when the
     * computed crop ratio is nonzero.
     */
    public ShaderProgram cropFilter = new ShaderProgram();
    // 添加虚化滤镜
    public BlurFilter blurFilter = new BlurFilter();
    // 添加暗角滤镜
    public VignetteFilter vignetteFilter = new VignetteFilter();
    // 添加圆形模拟滤镜
    public CircleFilter circleFilter = new CircleFilter();
    /**
     * Plain copy into sourceFilter, used instead of mainFilter when mainFilter reports itself
     * disabled.
     */
    public ShaderProgram defaultFilter = new ShaderProgram();

    // 特效渲染
    public EffectPipeline effectPipeline = new EffectPipeline();

    //标记需要画面重新刷新
    public boolean pendingRedraw = false;

    // 表面已准备好
    public boolean surfaceReady = false;
    //是否有图像流
    public boolean previewStarted = false;

    /**
     * Builds the filter chain and starts the camera thread; the filters' init calls are made later
     * in onSurfaceReady, where GL calls are issued.
     */
    public CameraPreviewRenderer(SurfaceView view) {
        super(view);

        // Only checks that the logger exists; nothing is logged.
        Objects.requireNonNull(logger5);
        oesFilter.label = "OesImageFilter";
        beautyFilter.label = "SoftenFilter";
        lutColorFilter.label = "BeautyColorFilter";
        cropFilter.label = "CropFilter";
        blurFilter.label = "BlurFilter";
        blurFilter.enabled = false;
        vignetteFilter.label = "DarkCornerFilter";
        vignetteFilter.enabled = false;
        circleFilter.label = "CircleFilter";
        // The circle stage is active only in frame mode 4; updateViewport reapplies this rule each
        // time the layout is recomputed.
        circleFilter.enabled = cameraConfig.frameCount == 4;

        // 使用oes图案，必须设置纹理类型为 GLES11Ext.GL_TEXTURE_EXTERNAL_OES
        imageFilter.setTextureType(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
        // Both the inherited imageFilter and oesFilter sample the camera texture directly, so both
        // need the external OES target.
        oesFilter.setTextureType(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);

        ShaderProgram[] filters = new ShaderProgram[]{
                // 美颜
                beautyFilter,
                lutColorFilter,
                // 裁剪
                cropFilter,
                // 虚化
                blurFilter,
                // 暗角
                vignetteFilter,
                // 圆形模拟
                circleFilter,
        };
        mainFilter.addFilterChain(filters);

        // Started here so openCamera can post to its looper at any time after construction.
        this.cameraThread = new HandlerThread("CameraThread");
        this.cameraThread.start();
        this.cameraHandler = new Handler(cameraThread.getLooper());
    }

    /**
     * Keeps at most one pending NV21 frame. With an empty slot it stores the frame and, once the
     * SurfaceTexture has delivered an image, requests a render; with a frame already waiting, the
     * older buffer goes back to the camera and the newer one replaces it, so slow rendering drops
     * stale frames rather than holding buffers.
     */
    @Override
    public final void onPreviewFrame(byte[] previewFrame, Camera camera) {
        //这里使用 synchronized 限制只能被一个线程访问
        synchronized (this) {
            if (previewData == null) {
                previewData = previewFrame;
                // Before the first SurfaceTexture image there is nothing to draw; onFrameAvailable
                // issues the first request instead.
                if (previewStarted) {
                    //通知底层数据可用
                    eglCore.requestRender();
                }
            } else {
                // 添加回池子里
                Objects.requireNonNull(logger5);
                // Returning the replaced buffer keeps the two-buffer pool from openCamera
                // circulating; without it the camera would have no free buffer for further
                // callbacks.
                camera.addCallbackBuffer(previewData);
                // 记录新帧
                previewData = previewFrame;
            }
        }
    }

    /**
     * Returns false when no new preview bytes arrived, true after drawing. It drains posted tasks,
     * takes the pending frame and latches the SurfaceTexture image, renders camera texture to
     * cameraFramebuffer to sourceFilter to screen, optionally serves a bitmap capture and the
     * effect pipeline, and keeps timing for one performance sample.
     */
    @Override
    public final boolean shouldDraw() {
        Objects.requireNonNull(logger5);
        long t0 = SystemClock.uptimeMillis();

        //runnable消费
        LinkedList<Runnable> tasks = runQueue;
        // Drains runQueue completely before drawing, holding the queue's monitor for the whole
        // loop.
        synchronized (tasks) {
            while (!tasks.isEmpty()) {
                tasks.poll().run();
            }
        }

        byte[] previewFrame = null;
        // 处理新帧
        synchronized (this) {
            // Taking the frame empties the slot, so the next onPreviewFrame will request another
            // render.
            if (previewData != null) {
                // 取出当前帧数据
                previewFrame = previewData;
                previewData = null;
            }
            // 有新帧时更新纹理
            if (frameUpdated && surfaceTexture != null) {
                try {
                    surfaceTexture.updateTexImage();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                frameUpdated = false;
            }
        }
        //没有更新
        if (previewFrame == null) {
            Objects.requireNonNull(logger5);
            //没有数据
            return false;
        }
        // In mode 1 updateViewport makes the viewport at least as large as the surface, while
        // modes 2 to 4 can leave areas uncovered; clearing uses the white color set in
        // onSurfaceReady.
        if (CameraConfig.getInstance().frameCount != 1) {
            // 清除画面
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        }

        // 最终返回去的纹理
        Texture effect = cameraTexture;

        // When imageFilter is enabled it reads the OES texture itself, so effect no longer equals
        // cameraTexture and the oesFilter pass below is skipped.
        if (imageFilter.enabled) {
            imageFilter.setTexture(0, effect);
            imageFilter.draw(cameraFramebuffer);
            effect = cameraFramebuffer;
        }
        long t1 = SystemClock.uptimeMillis();

        long t2 = SystemClock.uptimeMillis();
        // 回收前一帧数据，这里有锁，必须给其他线程机会给解锁
        synchronized (this) {
            // Done under the instance monitor because closeCamera releases the camera under the
            // same monitor; the null check keeps a buffer from going to a released camera.
            if (camera != null) {
                // 给相机回收数据
                camera.addCallbackBuffer(previewFrame);
            }
        }
        // 相机纹理转换到普通2D
        if (effect == cameraTexture) {
            oesFilter.setTexture(0, cameraTexture);
            oesFilter.draw(cameraFramebuffer);
            effect = cameraFramebuffer;
        }
        // 使用主滤镜链（美颜、裁剪、虚化、暗角等）处理，渲染到sourceFilter上
        if (mainFilter.isEnable()) {
            mainFilter.setTexture(0, effect);
            mainFilter.draw(sourceFilter);
        } else {
            defaultFilter.setTexture(0, effect);
            defaultFilter.draw(sourceFilter);
        }
        //至此，我们已经完成了渲染，接下来把底层目标进行转向，我们需要放到屏幕

        // 回调要传递bitmap的出去？这里渲染一份
        BitmapCallback callback = bitmapCallback;
        // A frame that performs a readback never supplies the performance sample below.
        boolean hasRequestBitmap = (callback != null);
        // One-shot capture: the callback is cleared after a single bitmap. With orientation 90 or
        // 270 and a 1280x720 preview, the width is 720. The height is the framebuffer's, which
        // follows the mode's crop: 960 in mode 2 (4:3), 720 in modes 3 and 4 (square).
        if (hasRequestBitmap) {
            int bitmapWidth = cameraConfig.previewWidth;
            if (cameraConfig.orientation % 180 != 0) {
                bitmapWidth = cameraConfig.previewHeight;
            }
            int bitmapHeight = sourceFilter.height;
            Bitmap bitmap = GlUtils.renderToBitmap(sourceFilter.textureId,
                    bitmapWidth, bitmapHeight, textureBuffer);
            // The callback runs synchronously on the thread executing shouldDraw, before the frame
            // reaches the screen.
            bitmapCallback.onBitmapReady(bitmap);
            bitmapCallback = null;
        }

        int pipelineState;
        // Pipeline state snapshot taken under the pipeline's monitor; the hand-off and the
        // performance sample act on state 1 only.
        synchronized (effectPipeline) {
            pipelineState = effectPipeline.state;
        }
        if (pipelineState == 1) {
            // 特效管线就绪时，把当前画面交给其渲染线程
            EffectPipeline pipeline = effectPipeline;
            if (pipeline.state == 1) {
                if (pipeline.callback == null) {
                    // On the first frame in state 1 a renderer is built on the pipeline's EGL
                    // context, which onSurfaceReady took from this renderer's own EGL helper, and
                    // aimed at the encoder's input surface at the size updateViewport stored;
                    // later frames reuse it.
                    EglRenderer renderer = new EglRenderer((EGLContext) pipeline.eglHolder.eglContext, 1);
                    pipeline.callback = renderer;
                    renderer.renderCallback = new EmptyFrameCallback();
                    renderer.setSurface(pipeline.encoder.inputSurface);
                    pipeline.callback.setSize(pipeline.width, pipeline.height);
                }
                // Each handed-off frame records an encoder timestamp, then queues an
                // EffectRunnable that reads sourceFilter through the pipeline renderer's
                // queueEvent.
                pipeline.encoder.recordTimestamp();
                EglRenderer renderer = pipeline.callback;
                renderer.queueEvent(new EffectRunnable(pipeline, sourceFilter, renderer));
            }
        }
        // 到这里我们已经得到了，一副已经渲染好的纹理 sourceFilter.textureId


        // 将结果输出到屏幕
        screenFilter.setTexture(0, sourceFilter);
        // sizeInfo carries the offset and size computed in updateViewport, which in mode 1 can
        // extend past the surface edges.
        screenFilter.draw(sizeInfo);

        if (pendingRedraw) {
            pendingRedraw = false;
        }

        long curTimeMs = SystemClock.uptimeMillis();
        // The first drawn frame only seeds the clock and schedules the sample 10 seconds later.
        if (lastFrameTime == 0) {
            lastFrameTime = curTimeMs;
            fpsReportTime = curTimeMs + 1000 * 10;
            return true;
        }

        // frameTime is the gap since the previous drawn frame; drawTime runs from t2 to the end of
        // the screen draw.
        long frameTime = curTimeMs - lastFrameTime;
        long effectTime = t2 - t1;
        long drawTime = curTimeMs - t2;

        // 10秒后上报一次性能
        if (fpsReportTime > 0 && fpsReportTime < curTimeMs && !hasRequestBitmap) {
            int reportState;
            synchronized (effectPipeline) {
                reportState = effectPipeline.state;
            }
            if (reportState != 1) {
                fpsReportTime = 0;
                //这里我们可以做埋点
                EventParams event = new BaseParamMap<>();
                event.put("frame", frameTime);
                event.put("effect", effectTime);
                event.put("draw", drawTime);
                int faceCount = 0;
                event.put("face_count", faceCount);
            }
        }
        Objects.requireNonNull(logger5);
        lastFrameTime = curTimeMs;

        return true;
    }

    /**
     * Called by the SurfaceTexture for each camera image and synchronized with onPreviewFrame and
     * the hand-off in shouldDraw. frameUpdated tells shouldDraw to latch the image. The first
     * image after startPreview sets previewStarted and, if bytes are already waiting, requests the
     * first render; later renders are requested by onPreviewFrame.
     */
    @Override
    public final synchronized void onFrameAvailable(SurfaceTexture surface) {
        frameUpdated = true;
        if (!previewStarted) {
            previewStarted = true;
            if (previewData != null) {
                //告知opengl可以开始绘制流程了
                eglCore.requestRender();
            }
        }
    }

    /**
     * Every call refreshes the clear color and the effect pipeline's EGL holder, but filter init,
     * cameraFramebuffer and the OES texture are created only once, guarded by surfaceReady.
     * Completing that setup wakes a camera thread blocked in openCamera.
     */
    @Override
    public final void onSurfaceReady() {
        Objects.requireNonNull(logger5);

        // 背景颜色
        GLES20.glClearColor(Color.red(Color.WHITE) / 255.0f, Color.green(Color.WHITE) / 255.0f, Color.blue(Color.WHITE) / 255.0f, Color.alpha(Color.WHITE) / 255.0f);
        // 特效管线使用同一个EGL环境
        effectPipeline.eglHolder = eglCore.eglHelper;

        if (!surfaceReady) {
            Objects.requireNonNull(logger5);
            //初始化
            int width = cameraConfig.previewWidth;
            int height = cameraConfig.previewHeight;
            // mainFilter and cameraFramebuffer use the unrotated preview size, e.g. 1280x720.
            mainFilter.setSize(width, height);
            // 相机画面帧缓冲
            cameraFramebuffer = new RenderTarget(width, height);
            //初始化我们的本地着色器
            mainFilter.init();
            effectPipeline.videoFilter.init();
            effectPipeline.toFramebufferFilter.init();
            //初始化屏幕着色器
            screenFilter.init();
            oesFilter.init();
            defaultFilter.init();

            // 创建OES纹理
            int[] textures = new int[1];
            // The camera writes into an external OES texture, which accepts only clamp-to-edge
            // wrapping; its filters and wrap modes are set while it is bound.
            GLES20.glGenTextures(1, textures, 0);
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textures[0]);
            GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
            GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            int texId = textures[0];
            cameraTexture = new TextureHandle(texId, GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
            // 创建相机SurfaceTexture
            surfaceTexture = new SurfaceTexture(cameraTexture.textureId);
            surfaceTexture.setOnFrameAvailableListener(this);
            // Set before notifying so the camera thread, once it holds cameraLock, sees the
            // texture and SurfaceTexture as ready.
            surfaceReady = true;

            // 初始化完成，更新状态通知Camera
            synchronized (cameraLock) {
                // notifyAll must be called holding cameraLock; it wakes the camera thread waiting
                // in openCamera.
                cameraLock.notifyAll();
            }

        }
    }

    /**
     * Stores the surface size and recomputes the layout; updateViewport replaces the full-surface
     * bounds set just before. With a camera open it starts one focus pass and, on success, cancels
     * it and hands over to startAutoFocus.
     */
    @Override
    public final void onSizeChanged(int width, int height) {
        Objects.requireNonNull(logger5);

        surfaceWidth = width;
        surfaceHeight = height;
        sizeInfo.setBounds(0, 0, width, height);
        updateViewport();
        if (camera != null) {
            try {
                camera.autoFocus(new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {
                        // A failed focus pass does nothing further; only success switches the
                        // focus mode.
                        if (success) {
                            camera.cancelAutoFocus();
                            try {
                                // startAutoFocus calls the camera and fails if it was released or
                                // cleared meanwhile, so errors are caught here.
                                startAutoFocus(CameraPreviewRenderer.this);
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Key 3 alone sets beauty smoothing strength; every other key is forwarded unchanged to the
     * color filter.
     */
    public final void setFilterParam(int key, float value) {
        if (key == 3) {
            beautyFilter.setBeautyLevel(value);
        } else {
            lutColorFilter.setParameter(key, value);
        }
    }

    /**
     * Derives the on-screen viewport in sizeInfo, the size of the offscreen sourceFilter the chain
     * renders into, and cropFilter's coordinates from the surface size, frame mode and preview
     * size. It also passes the output size to the effect pipeline and reapplies the circle rule,
     * so it must run again whenever any of these inputs change.
     */
    public final void updateViewport() {
        // 根据不同情况，计算输出出来的视频比例
        int viewportWidth = surfaceWidth;
        int viewportHeight = surfaceHeight;
        int viewportOffX = 0;
        int viewportOffY = 0;
        switch (CameraConfig.getInstance().frameCount) {
            // Mode 1 fits a 9:16 area that overflows one dimension: on 1080x1800 the height
            // becomes 1080*16/9=1920 with offset (1800-1920)/2=-60; on 1080x2340 the width becomes
            // 2340*9/16=1316 with offset (1080-1316)/2=-118, centering the image with its edges
            // outside the surface.
            case 1:
                // 全屏9:16模式，根据不同屏幕尺寸，来确定是否拉伸
                if (surfaceWidth * 16 / 9 > surfaceHeight) {
                    // 拉伸到9:16
                    viewportHeight = surfaceWidth * 16 / 9;
                    viewportOffY = (surfaceHeight - viewportHeight) / 2;
                } else {
                    // 保持最小高度
                    viewportHeight = surfaceHeight;
                    viewportWidth = surfaceHeight * 9 / 16;
                    viewportOffX = (surfaceWidth - viewportWidth) / 2;
                }
                break;
            // Mode 2 uses a 3:4 area as wide as the surface: on 1080x2340 it is 1080x1440 with
            // offset 2340-1440=900.
            case 2:
                // 只有4:3模式，固定比例显示
                viewportHeight = surfaceWidth * 4 / 3;
                viewportOffY = surfaceHeight - viewportHeight;
                break;
            // Modes 3 and 4 use a square as wide as the surface, offset by an extra sixth of its
            // side: on 1080x2340 the offset is 2340-1080-180=1080.
            case 3:
            case 4:
                // 正方形输出
                viewportHeight = surfaceWidth;
                viewportOffY = surfaceHeight - viewportHeight - viewportHeight / 6;
                break;
            // Any other mode keeps the viewport equal to the whole surface.
            default:
                break;
        }

        // 根据相机方向确定输出宽度
        int expectWidth = cameraConfig.previewWidth;
        // With the image rotated 90 or 270 degrees the output width is the preview height, e.g.
        // 720 for 1280x720.
        if (cameraConfig.orientation % 180 != 0) {
            expectWidth = cameraConfig.previewHeight;
        }
        // The offscreen height keeps the viewport's aspect: in mode 1 on 1080x1800, 720*1920/1080
        // = 1280.
        int expectHeight = expectWidth * viewportHeight / viewportWidth;
        // Half the difference between getDisplayWidth() and expectHeight, as a fraction of
        // getDisplayWidth(): if it returned 1280 and expectHeight were 960, each side would shift
        // by 160/1280 = 0.125. It moves x coordinates only, since heightRatio is always 0.
        float widthRatio = (cameraConfig.getDisplayWidth() - expectHeight) / 2.0f / cameraConfig.getDisplayWidth();
        float heightRatio = 0 / 2.0f;
        // Starts from the unrotated, unflipped quad and offsets each x by widthRatio and each y by
        // heightRatio.
        float[] textures = GlUtils.getTexCoords(0, false, false);
        float[] cropCoords = {
                GlUtils.offsetCoord(textures[0], widthRatio), GlUtils.offsetCoord(textures[1], heightRatio),
                GlUtils.offsetCoord(textures[2], widthRatio), GlUtils.offsetCoord(textures[3], heightRatio),
                GlUtils.offsetCoord(textures[4], widthRatio), GlUtils.offsetCoord(textures[5], heightRatio),
                GlUtils.offsetCoord(textures[6], widthRatio), GlUtils.offsetCoord(textures[7], heightRatio),
        };
        // 4 bytes per float times 8 values gives 32 bytes, in native order as GL expects for
        // client-side arrays.
        ByteBuffer buffer = ByteBuffer.allocateDirect(Float.SIZE / Byte.SIZE * cropCoords.length)
                .order(ByteOrder.nativeOrder());
        FloatBuffer fBuffer = buffer.asFloatBuffer();
        fBuffer.put(cropCoords);
        cropFilter.setTextureCoordinates(fBuffer);
        cropFilter.enabled = widthRatio != 0 || heightRatio != 0;

        // 移动端预览使用的帧缓冲，上面渲染了美颜
        RenderTarget oldFramebuffer = sourceFilter;
        // The current sourceFilter is reused when its size matches; otherwise its framebuffer is
        // deleted before a new one of the expected size replaces it, so repeated calls at an
        // unchanged size allocate nothing.
        if (oldFramebuffer != null) {
            if (oldFramebuffer.width != expectWidth || oldFramebuffer.height != expectHeight) {
                oldFramebuffer.deleteFramebuffer();
                oldFramebuffer = null;
            }
        }
        if (oldFramebuffer == null) {
            // 生成新的帧缓冲
            oldFramebuffer = new RenderTarget(expectWidth, expectHeight);
        }
        sourceFilter = oldFramebuffer;
        sizeInfo.setBounds(viewportOffX, viewportOffY, viewportWidth, viewportHeight);
        // 给视频处理适配一下宽高
        effectPipeline.width = expectWidth;
        effectPipeline.height = expectHeight;
        effectPipeline.viewport = new Viewport(expectWidth, expectHeight);

        // 圆形纹理处理
        circleFilter.enabled = cameraConfig.frameCount == 4;
    }

    /**
     * Only a call in state 0 proceeds; it moves to 1 and posts the rest to the camera thread, so
     * repeated calls while opening or open are ignored. The task opens the camera, picks a
     * supported preview size and fps range, posts texture-coordinate updates, then waits for
     * onSurfaceReady before attaching the SurfaceTexture, queuing buffers and starting preview.
     */
    public final void openCamera() {
        Objects.requireNonNull(logger5);
        synchronized (cameraLock) {
            if (cameraState != 0) {
                return;
            }
            cameraState = 1;
        }

        cameraHandler.post(new Runnable() {
            @Override
            public void run() {
                Objects.requireNonNull(logger5);

                synchronized (cameraLock) {
                    // closeCamera may have reset the state to 0 before this task ran; then nothing
                    // is opened.
                    if (cameraState != 1) {
                        return;
                    }
                    if (camera != null) {
                        Objects.requireNonNull(logger5);
                        return;
                    }
                    // A failed open returns the state to 0 so a later openCamera can try again.
                    try {
                        camera = Camera.open(cameraConfig.cameraId);
                    } catch (Exception e) {
                        e.printStackTrace();
                        cameraState = 0;
                        return;
                    }
                    cameraState = 2;
                }

                int previewWidth = cameraConfig.previewWidth;
                int previewHeight = cameraConfig.previewHeight;
                Camera.Parameters params = camera.getParameters();
                // 检查当前设备是否支持这个尺寸，不支持的情况下，根据相机宽高比，查询最合适的尺寸
                List<Camera.Size> previewSizes = params.getSupportedPreviewSizes();
                boolean supported = false;
                for (Camera.Size size : previewSizes) {
                    if (size.width == previewWidth && size.height == previewHeight) {
                        supported = true;
                        break;
                    }
                }
                // First fallback: among sizes with the mode's aspect, 16:9 in mode 1 and 4:3
                // otherwise, take the widest not exceeding the requested width; asking for
                // 1280x720 in mode 2 with 1280x960 and 640x480 offered picks 1280x960, since
                // 1280*3 equals 960*4.
                if (!supported) {
                    Objects.requireNonNull(logger5);
                    // 默认使用4:3的分辨率
                    int arWidth = 4, arHeight = 3;
                    // 如果是全屏模式，16:9
                    if (cameraConfig.frameCount == 1) {
                        arWidth = 16;
                        arHeight = 9;
                    }
                    // 查询最适合的宽高，以宽为最大边
                    int findWidth = 0, findHeight = 0;
                    for (Camera.Size size : previewSizes) {
                        if (size.width * arHeight == size.height * arWidth && size.width <= cameraConfig.previewWidth && size.width > findWidth) {
                            findWidth = size.width;
                            findHeight = size.height;
                        }
                    }
                    if (findWidth > 0 && findHeight > 0) {
                        // 找到合适的尺寸，使用这个
                        cameraConfig.previewWidth = findWidth;
                        cameraConfig.previewHeight = findHeight;
                    } else {
                        // Second fallback, when no size has that aspect: take the size nearest the
                        // requested one by summed width and height difference; the first size
                        // always seeds the choice because findWidth starts at 0.
                        for (Camera.Size size : previewSizes) {
                            int thisDis = Math.abs(cameraConfig.previewWidth - findWidth) + Math.abs(cameraConfig.previewHeight - findHeight);
                            int compareDis = Math.abs(size.width - cameraConfig.previewWidth) + Math.abs(size.height - cameraConfig.previewHeight);
                            if (findWidth == 0 || thisDis > compareDis) {
                                findWidth = size.width;
                                findHeight = size.height;
                            }
                            if (compareDis == 0) {
                                break;
                            }
                        }
                        cameraConfig.previewWidth = findWidth;
                        cameraConfig.previewHeight = findHeight;
                    }

                    // The layout depends on the preview size, so once a surface size is known it
                    // is recomputed for the replacement size.
                    if (surfaceWidth > 0) {
                        // 已经初始化完成，需要改变画面尺寸
                        post(new Runnable() {
                            @Override
                            public void run() {
                                updateViewport();
                            }
                        });
                    }
                    previewWidth = cameraConfig.previewWidth;
                    previewHeight = cameraConfig.previewHeight;
                }

                // 计算输出坐标，调整输出尺寸不一致
                post(new Runnable() {
                    // Builds coordinates from orientation and facing: the screen draw and the
                    // effect pipeline's video filter share one buffer built with the last flag
                    // true, and textureBuffer, built with it false, is kept for bitmap readback.
                    @Override
                    public void run() {
                        // 计算正确的输出坐标
                        float[] values = GlUtils.getTexCoords(cameraConfig.orientation,
                                cameraConfig.facing == Camera.CameraInfo.CAMERA_FACING_FRONT, true);
                        ByteBuffer buffer = ByteBuffer.allocateDirect(Float.SIZE / Byte.SIZE * values.length).order(ByteOrder.nativeOrder());
                        FloatBuffer fBuffer = buffer.asFloatBuffer();
                        fBuffer.put(values);
                        screenFilter.setTextureCoordinates(fBuffer);
                        float[] images = GlUtils.getTexCoords(cameraConfig.orientation,
                                cameraConfig.facing == Camera.CameraInfo.CAMERA_FACING_FRONT, false);
                        textureBuffer = ByteBuffer.allocateDirect(Float.SIZE / Byte.SIZE * images.length).order(ByteOrder.nativeOrder()).asFloatBuffer();
                        textureBuffer.put(images);
                        effectPipeline.videoFilter.setTextureCoordinates(fBuffer);
                    }
                });

                // 配置相机参数
                int frameWidth = previewWidth;
                int frameHeight = previewHeight;
                params.setPreviewSize(frameWidth, frameHeight);
                // Continuous video focus is applied only when the device lists it.
                if (params.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                    params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                }
                params.setRotation(cameraConfig.orientation);
                int fitFps = (int) (CAMERA_PREVIEW_FPS * 1000);
                List<int[]> ranges = params.getSupportedPreviewFpsRange();
                // Picks the range whose maximum is closest to 30000, breaking ties by the higher
                // minimum: with [15000,30000] and [30000,30000] both maxima match, so
                // [30000,30000] wins.
                int[] targetRange = ranges.get(0);
                for (int i = 0; i < ranges.size(); i++) {
                    int[] range = ranges.get(i);
                    int thisDis = Math.abs(range[1] - fitFps);
                    int compareDis = Math.abs(targetRange[1] - fitFps);
                    if (thisDis < compareDis) {
                        targetRange = range;
                    } else if (thisDis == compareDis && targetRange[0] < range[0]) {
                        targetRange = range;
                    }
                }
                Objects.requireNonNull(logger5);
                params.setPreviewFpsRange(targetRange[0], targetRange[1]);

                // 等待GL表面准备完成
                synchronized (cameraLock) {
                    // wait releases cameraLock while blocked, letting onSurfaceReady enter and
                    // notify.
                    if (!surfaceReady) {
                        try {
                            cameraLock.wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    // closeCamera can run during the wait because the lock was released; it leaves
                    // state 0 and camera null, and either check stops the start.
                    if (cameraState != 2) {
                        return;
                    }
                    if (camera == null) {
                        return;
                    }
                    try {
                        camera.setParameters(params);
                        camera.setPreviewTexture(surfaceTexture);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    cameraState = 3;

                    // 设置帧回调
                    int pixels = previewWidth * previewHeight;
                    // NV21 uses 12 bits per pixel, so 1280x720 needs 921600*12/8 = 1382400 bytes
                    // per buffer.
                    int bytesPerPixel = ImageFormat.getBitsPerPixel(ImageFormat.NV21);
                    int bufferSize = pixels * bytesPerPixel / 8;
                    // Two buffers let onPreviewFrame hold one pending frame while the camera fills
                    // the other.
                    camera.addCallbackBuffer(new byte[bufferSize]);
                    camera.addCallbackBuffer(new byte[bufferSize]);
                    camera.setPreviewCallbackWithBuffer(CameraPreviewRenderer.this);
                    // 需要刷新一帧
                    pendingRedraw = true;
                    // Reset so the first SurfaceTexture image of this session triggers the first
                    // render from onFrameAvailable.
                    previewStarted = false;
                    camera.startPreview();
                    camera.cancelAutoFocus();
                }

            }
        });
    }

    /**
     * Takes cameraLock, then the instance monitor, so releasing the camera excludes the open
     * task's locked steps and both frame callbacks. Dropping previewData discards an unrendered
     * frame, and state 0 stops any pending open task. A final posted task latches a SurfaceTexture
     * image that arrived but was never consumed and clears frameUpdated.
     */
    public final void closeCamera() {
        Objects.requireNonNull(logger5);
        synchronized (cameraLock) {
            synchronized (this) {
                if (camera != null) {
                    // Clearing the preview callback before stopPreview stops further
                    // onPreviewFrame calls for this camera.
                    camera.setPreviewCallback(null);
                    camera.stopPreview();
                    camera.release();
                    camera = null;
                }
                previewData = null;
            }
            cameraState = 0;
        }
        post(new Runnable() {
            @Override
            public void run() {
                // 更新帧
                synchronized (CameraPreviewRenderer.this) {
                    if (frameUpdated && surfaceTexture != null) {
                        try {
                            surfaceTexture.updateTexImage();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        frameUpdated = false;
                    }
                }
            }
        });
    }

    /**
     * Reads fresh parameters, prefers continuous picture focus and otherwise uses auto, applies
     * them and starts another focus pass with FocusCallback. renderer.camera must be set on entry;
     * failures from setParameters or autoFocus are only printed.
     */
    public static void startAutoFocus(CameraPreviewRenderer renderer) {
        renderer.cameraParameters = renderer.camera.getParameters();
        List<String> focusMode = renderer.cameraParameters.getSupportedFocusModes();
        if (focusMode.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            renderer.cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        } else {
            renderer.cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }

        try {
            renderer.camera.setParameters(renderer.cameraParameters);
            renderer.camera.autoFocus(new FocusCallback(renderer));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
