/*
 * Runs on the main looper when a call asks to publish. It sets mirroring from the selected
 * camera's facing, then attaches the local camera stream to the current peer session. It announces
 * that stream to the peer over signaling as a camera stream and queues a success notice on the
 * session's executor. All state is read from the shared VideoCallManager singleton; with no
 * connection manager or no session, only the mirroring step runs.
 */
package com.live.videochat.module.live.fragment;

import android.hardware.Camera;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.MediaStream;
import org.webrtc.SurfaceViewRenderer;

import app.session.ChatPeerClient;
import app.session.NotifySuccessTask;
import app.session.PeerConnectionHolder;
import app.call.CallManager;
import rtc.StreamCallback;
import app.signaling.SignalingClient;
import app.format.ImageFrameFilter;
import app.format.VideoCallManager;

public final class CameraStreamStarter implements Runnable {
	@Override
	public void run() {
		VideoCallManager videoCallManager = VideoCallManager.INSTANCE;
		Camera.CameraInfo[] cameraInfos = videoCallManager.cameraInfos;

		// Mirror unless the current camera is known to face away from the user
		boolean isMirror = true;

		if (cameraInfos != null) {
			int cameraIndex = videoCallManager.cameraIndex;

			// Only a valid index whose camera is not front-facing (facing 1) turns mirroring off;
			// a missing camera list or an out-of-range index keeps true.
			if (cameraIndex >= 0 && cameraIndex <= cameraInfos.length - 1 && cameraInfos[cameraIndex].facing != 1) {
				isMirror = false;
			}
		}

		SurfaceViewRenderer localRenderer = videoCallManager.localRenderer;
		if (localRenderer != null) {
			localRenderer.setMirror(isMirror);
		}

		ImageFrameFilter videoFrameFilter = videoCallManager.videoFrameFilter;
		if (videoFrameFilter != null) {
			// The frame filter gets the same flag as the local preview.
			videoFrameFilter.mirrored = isMirror;
		}

		CallManager connectionManager = videoCallManager.connectionManager;

		if (connectionManager != null) {
			CameraVideoCapturer cameraVideoCapturer = VideoCallManager.capturer;
			if (connectionManager.session != null) {
				// getLocalStream is called first with the capturer, then with null to fetch the
				// stream that is stored on the session and added to its peer connection.
				PeerConnectionHolder.instance.getLocalStream(cameraVideoCapturer);
				ChatPeerClient chatPeerClient = connectionManager.session;
				StreamCallback streamCallback = new StreamCallback(connectionManager);
				MediaStream localStream = chatPeerClient.mediaStream = PeerConnectionHolder.instance.getLocalStream(null);
				chatPeerClient.peerConnection.addStream(localStream);
				MediaStream mediaStream = chatPeerClient.mediaStream;
				try {
					JSONObject dataJson = new JSONObject();
					// With no stream, an empty streamId is still announced.
					dataJson.put("streamId", mediaStream != null ? mediaStream.label() : "");
					dataJson.put("type", "camera");
					dataJson.put("attributes", JSONObject.NULL);

					JSONObject messageJson = new JSONObject();
					messageJson.put("type", "stream-type");
					messageJson.put("data", dataJson);

					SignalingClient signalingChannel = chatPeerClient.signalingChannel;
					String messageStr = messageJson.toString();
					String peerId = chatPeerClient.peerId;
					// Sent only to this session's peerId; a JSON error is printed and the success
					// task below still runs.
					signalingChannel.sendMessage(messageStr, peerId, null);
				} catch (JSONException e) {
					e.printStackTrace();
				}

				chatPeerClient.executor.execute(new NotifySuccessTask(streamCallback));
			}
		}
	}
}
