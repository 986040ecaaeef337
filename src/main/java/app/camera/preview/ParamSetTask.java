/*
 * Runnable that attaches a muxer callback to the owner's effect pipeline and then starts recording
 * with the given key and value.
 */
package app.camera.preview;

import app.audio.codec.MuxerWrapper;

public class ParamSetTask implements Runnable {
    public final CameraRenderer owner;
    public final MuxerWrapper.MuxerCallback listener;
    public final String key;
    public final String value;

    public ParamSetTask(CameraRenderer owner, MuxerWrapper.MuxerCallback listener, String key, String value) {
        this.owner = owner;
        this.listener = listener;
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        // The listener is set before startRecording so it is already in place for anything
        // recording reports.
        owner.effectPipeline.muxerListener = listener;
        owner.effectPipeline.startRecording(key, value);
    }
}
