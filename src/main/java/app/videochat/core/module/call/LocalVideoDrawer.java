package app.videochat.core.module.call;

import app.live.call.callback.TextureFrameFilter;

/** Filters the local camera frames of a video chat; mirror follows the camera in use. */
public class LocalVideoDrawer extends TextureFrameFilter {
}
