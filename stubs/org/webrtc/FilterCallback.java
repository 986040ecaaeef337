/* Stand-in for the WebRTC Android library (org.webrtc), which no registry serves: a renderer and a
 * media device, so a plain stand-in with the members the app calls; no media flows. */
package org.webrtc;

/** The app's own addition to its WebRTC build: told which texture a filter produced. */
public interface FilterCallback {
    void onComplete(int textureId, boolean changed);
}
