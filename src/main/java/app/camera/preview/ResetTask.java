/*
 * Runnable that stops the owner's effect-pipeline recording, then clears its muxer listener,
 * undoing ParamSetTask.
 */
package app.camera.preview;

public class ResetTask implements Runnable {
    public final CameraRenderer owner;

    public ResetTask(CameraRenderer owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.effectPipeline.stopRecording();
        owner.effectPipeline.muxerListener = null;
    }
}
