/*
 * Callback that receives each sample produced, whether recorded, decoded or end-of-stream.
 */
package app.audio.codec;

public interface SampleListener {
    void onData(OutputSample sample);
}
