package app.live.call.callback;

import android.hardware.Camera;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.live.videochat.App;

import org.webrtc.EglBase;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoCapturer;

import java.util.ArrayList;
import java.util.List;

import app.call.CallManager;
import app.session.CameraFactory;
import app.videochat.core.module.call.LocalVideoDrawer;
import app.videochat.core.module.call.RemoteVideoDrawer;

/**
 * Holds what one video chat shares between its screens: the camera capturer, the local and the
 * remote renderer, the CallManager of the current call and the listeners of the call screens.
 * The local renderer outlives a call screen for a moment: message 1002 releases it 1.5 s after
 * the last screen let it go, unless a new screen attached it again.
 */
public class VideoChatManager implements Handler.Callback, TextureFrameFilter.ReleaseListener {

    public static final VideoChatManager instance = new VideoChatManager();

    /** Shared by every call; created on the first startCapture. */
    public static VideoCapturer videoCapturer;

    public static final int MSG_RELEASE_LOCAL = 1002;

    public final Handler handler = new Handler(Looper.getMainLooper(), this);
    public final List<Object> observers = new java.util.concurrent.CopyOnWriteArrayList<>();
    public final List<Object> callListeners = new ArrayList<>();

    public EglBase callOptions;
    public CallManager callManager;
    /** Handed to each new CallManager; tells the call screens registered by addCallListener. */
    public CallManager.FirstFrameListener firstFrameListener = new CallManager.FirstFrameListener() {
        @Override
        public void onFirstFrameRendered() {
            // the renderer reports from its own thread; the screens change views, so they hear of it on the main thread
            if (Looper.myLooper() != Looper.getMainLooper()) {
                handler.post(this::onFirstFrameRendered);
                return;
            }
            Object[] listeners;
            synchronized (callListeners) {
                listeners = callListeners.toArray();
            }
            for (Object listener : listeners) {
                if (listener instanceof CallManager.FirstFrameListener) {
                    ((CallManager.FirstFrameListener) listener).onFirstFrameRendered();
                }
            }
        }
    };

    public Camera.CameraInfo[] cameraInfos;
    public int cameraIndex;
    public boolean switchingCamera;

    public SurfaceViewRenderer localRenderer;
    public SurfaceView localSurface;
    public LocalVideoDrawer localDrawer;
    public TextureFrameFilter frameFilter;

    public SurfaceViewRenderer remoteRenderer;
    public RemoteVideoDrawer remoteDrawer;

    public VideoChatManager() {
        int count = Camera.getNumberOfCameras();
        cameraInfos = new Camera.CameraInfo[count];
        for (int i = 0; i < count; i++) {
            cameraInfos[i] = new Camera.CameraInfo();
            Camera.getCameraInfo(i, cameraInfos[i]);
            if (cameraInfos[i].facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraIndex = i;
            }
        }
    }

    /** Opens the camera and the local renderer once; later calls reuse them. */
    public synchronized void startCapture() {
        if (callOptions == null) {
            callOptions = EglBase.create();
        }
        if (videoCapturer == null) {
            videoCapturer = CameraFactory.createFrontCamera();
        }
        if (localDrawer == null) {
            frameFilter = localDrawer = new LocalVideoDrawer();
            frameFilter.frameListener = this;
        }
        if (localRenderer == null) {
            localRenderer = new SurfaceViewRenderer(App.instance);
            localRenderer.init(callOptions.getEglBaseContext(), null);
            localRenderer.setMirror(true);
            localSurface = localRenderer;
        }
    }

    public void addCallListener(Object listener) {
        synchronized (callListeners) {
            if (!callListeners.contains(listener)) {
                callListeners.add(listener);
            }
        }
    }

    public void removeCallListener(Object listener) {
        synchronized (callListeners) {
            callListeners.remove(listener);
        }
    }

    private static void moveInto(View view, ViewGroup container, boolean onTop) {
        if (view == null || container == null) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (view instanceof SurfaceView) {
            ((SurfaceView) view).setZOrderMediaOverlay(onTop);
        }
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Shows the camera in container; small is true for the floating window. */
    public void attachLocalView(ViewGroup container, boolean small) {
        startCapture();
        handler.removeMessages(MSG_RELEASE_LOCAL);
        moveInto(localSurface, container, small);
    }

    /** Shows the peer's video in container; small is true for the floating window. */
    public void attachRemoteView(ViewGroup container, boolean small) {
        moveInto(remoteRenderer, container, small);
    }

    public void detachRemoteView() {
        if (remoteRenderer != null && remoteRenderer.getParent() instanceof ViewGroup) {
            ((ViewGroup) remoteRenderer.getParent()).removeView(remoteRenderer);
        }
    }

    /** Removes both views from the screen; the local one is released later (message 1002). */
    public void releaseViews() {
        detachRemoteView();
        if (localSurface != null && localSurface.getParent() instanceof ViewGroup) {
            ((ViewGroup) localSurface.getParent()).removeView(localSurface);
        }
        handler.removeMessages(MSG_RELEASE_LOCAL);
        handler.sendMessageDelayed(handler.obtainMessage(MSG_RELEASE_LOCAL), 1500);
    }

    public static void releaseRenderer(SurfaceViewRenderer renderer) {
        if (renderer == null) {
            return;
        }
        if (renderer.getParent() instanceof ViewGroup) {
            ((ViewGroup) renderer.getParent()).removeView(renderer);
        }
        renderer.release();
    }

    /** Drops the call of the last screen: its CallManager and the remote renderer. */
    public synchronized void resetCall() {
        if (callManager != null) {
            callManager.firstFrameListener = null;
            callManager.teardown();
            callManager = null;
        }
        releaseRenderer(remoteRenderer);
        remoteRenderer = null;
        remoteDrawer = null;
    }

    /** Prepares for a new call: the old one is dropped, the camera is kept. */
    public synchronized void reset() {
        resetCall();
        startCapture();
        switchingCamera = false;
    }

    /** stats[0]: bytes this app sent, stats[1]: bytes it received, since the device started. */
    public void readTrafficStats(long[] stats) {
        int uid = Process.myUid();
        stats[0] = TrafficStats.getUidTxBytes(uid);
        stats[1] = TrafficStats.getUidRxBytes(uid);
    }

    /** Reports the call's connection to the monitor service (jid of the peer, its address). */
    public void reportMonitor(String jid, String ip, String mode, String sid, boolean vip) {
        new MonitorReporter(this, "video_chat", mode != null ? mode : "normal", jid, ip, sid, vip).report();
    }

    /** After every filtered camera frame: tells the call screens registered in observers. */
    @Override
    public void onRelease() {
        for (Object observer : observers.toArray()) {
            if (observer instanceof TextureFrameFilter.ReleaseListener) {
                ((TextureFrameFilter.ReleaseListener) observer).onRelease();
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == MSG_RELEASE_LOCAL) {
            if (localSurface != null && localSurface.getParent() == null) {
                releaseRenderer(localRenderer);
                localRenderer = null;
                localSurface = null;
                localDrawer = null;
            }
            return true;
        }
        return false;
    }
}
