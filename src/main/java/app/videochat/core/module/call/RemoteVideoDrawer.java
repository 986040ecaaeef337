package app.videochat.core.module.call;

import app.live.call.callback.FilterRenderer;

/**
 * Draws the peer's frames; config.enabled turns the blur over the remote video on, remote marks
 * the drawer of the peer's (not the own) stream.
 */
public class RemoteVideoDrawer extends FilterRenderer {

    public static class Config {
        public boolean enabled;
    }

    public final Config config = new Config();
    public boolean remote;

    @Override
    public void drawFrame(int tex, int width, int height, int rotation, int viewportWidth, int viewportHeight,
            float[] textureMatrix) {
        blurFilter.enabled = config.enabled;
        super.drawFrame(tex, width, height, rotation, viewportWidth, viewportHeight, textureMatrix);
    }
}
