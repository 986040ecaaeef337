package app.format;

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

import org.webrtc.CameraVideoCapturer;
import org.webrtc.EglBase;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoCapturer;

import java.util.ArrayList;
import java.util.List;

import app.call.CallManager;
import app.live.call.callback.MonitorReporter;
import app.session.CameraFactory;
import app.session.ChatPeerClient;

/**
 * Holds what one video call shares between its screens: the camera capturer, the local and the
 * remote renderer, the CallManager of the current call and the listeners of the call screens.
 * Message 1002 releases the local renderer 1.5 s after the last screen let it go, unless a new
 * screen attached it again.
 */
public final class VideoCallManager implements Handler.Callback, ImageFrameFilter.FrameDoneListener {

    public static final VideoCallManager INSTANCE = new VideoCallManager();
    public static final VideoCallManager instance = INSTANCE;

    /** Shared by every call; created on the first startCapture. */
    public static CameraVideoCapturer capturer;

    public static final int MSG_RELEASE_LOCAL = 1002;

    public final Handler handler = new Handler(Looper.getMainLooper(), this);
    public final List<Object> callListeners = new ArrayList<>();
    public final List<CallManager.FirstFrameListener> firstFrameListeners = new ArrayList<>();
    /** Handed to each new CallManager; tells every registered screen about the first frame. */
    public final CallManager.FirstFrameListener firstFrameCallback = new CallManager.FirstFrameListener() {
        @Override
        public void onFirstFrameRendered() {
            for (CallManager.FirstFrameListener listener : new ArrayList<>(firstFrameListeners)) {
                listener.onFirstFrameRendered();
            }
        }
    };

    public EglBase eglBase;
    public CallManager connectionManager;
    public ChatPeerClient peerClient;

    public Camera.CameraInfo[] cameraInfos;
    public int cameraIndex;
    /** True while a camera switch runs. */
    public boolean initialized;

    public SurfaceViewRenderer localRenderer;
    public SurfaceView localView;
    public ImageFrameFilter videoFrameFilter;
    public ImageFrameFilter frameFilter;

    public SurfaceViewRenderer remoteRenderView;
    /** The renderer shown in the small window, if any. */
    public View secondaryView;

    public VideoCallManager() {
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

    /** Opens the camera, its filter and the local renderer once; later calls reuse them. */
    public synchronized void startCapture() {
        if (eglBase == null) {
            eglBase = EglBase.create();
        }
        if (capturer == null) {
            VideoCapturer created = CameraFactory.createFrontCamera();
            if (created instanceof CameraVideoCapturer) {
                capturer = (CameraVideoCapturer) created;
            }
        }
        if (videoFrameFilter == null) {
            videoFrameFilter = new ImageFrameFilter();
            frameFilter = videoFrameFilter;
            videoFrameFilter.frameDoneListener = this;
        }
        if (localRenderer == null) {
            localRenderer = new SurfaceViewRenderer(App.instance);
            localRenderer.init(eglBase.getEglBaseContext(), null);
            localRenderer.setMirror(true);
            localView = localRenderer;
        }
    }

    private void moveInto(View view, ViewGroup container, boolean small) {
        if (view == null || container == null) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (view instanceof SurfaceView) {
            ((SurfaceView) view).setZOrderMediaOverlay(small);
        }
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (small) {
            secondaryView = view;
        } else if (secondaryView == view) {
            secondaryView = null;
        }
    }

    /** Shows the camera in container; small is true for the floating window. */
    public void attachLocalView(ViewGroup container, boolean small) {
        startCapture();
        handler.removeMessages(MSG_RELEASE_LOCAL);
        moveInto(localView, container, small);
    }

    /** Shows the peer's video in container; small is true for the floating window. */
    public void attachRemoteView(ViewGroup container, boolean small) {
        moveInto(remoteRenderView, container, small);
    }

    private static void detach(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** Takes the camera off the screen; the renderer is released later (message 1002). */
    public void detachLocalView() {
        detach(localView);
        if (secondaryView == localView) {
            secondaryView = null;
        }
        handler.removeMessages(MSG_RELEASE_LOCAL);
        handler.sendMessageDelayed(handler.obtainMessage(MSG_RELEASE_LOCAL), 1500);
    }

    /** Empties the small window. */
    public void detachSecondaryView() {
        detach(secondaryView);
        secondaryView = null;
    }

    /** stats[0]: bytes this app sent, stats[1]: bytes it received, since the device started. */
    public void collectStats(long[] stats) {
        int uid = Process.myUid();
        stats[0] = TrafficStats.getUidTxBytes(uid);
        stats[1] = TrafficStats.getUidRxBytes(uid);
    }

    /** Reports the call's connection to the monitor service (jid of the peer, its address). */
    public void startMonitor(String jid, String ip, String mode, String sid, boolean vip) {
        new MonitorReporter(null, "video_chat", mode != null ? mode : "normal", jid, ip, sid, vip).report();
    }

    /** After every filtered camera frame: tells the call screens registered in callListeners. */
    @Override
    public void onFrameDone() {
        Object[] listeners;
        synchronized (callListeners) {
            listeners = callListeners.toArray();
        }
        for (Object listener : listeners) {
            if (listener instanceof ImageFrameFilter.FrameDoneListener) {
                ((ImageFrameFilter.FrameDoneListener) listener).onFrameDone();
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == MSG_RELEASE_LOCAL) {
            if (localView != null && localView.getParent() == null) {
                if (localRenderer != null) {
                    localRenderer.release();
                }
                localRenderer = null;
                localView = null;
            }
            return true;
        }
        return false;
    }
}
