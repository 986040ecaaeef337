/* Stand-in for the WebRTC Android library (org.webrtc), which no registry serves: a renderer and a
 * media device, so a plain stand-in with the members the app calls; no media flows. */
package org.webrtc.voiceengine;

public final class WebRtcAudioTrack {
    private static volatile boolean speakerMute;
    private static boolean useEarPiece;

    public static void setUseEarPiece(boolean enable) {
        useEarPiece = enable;
    }

    public static void setSpeakerMute(boolean mute) {
        speakerMute = mute;
    }
}
