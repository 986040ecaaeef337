/*
 * Displays an animated file in an ImageView on demand: display decodes the file with
 * FrameSequence, installs a FrameSequenceDrawable on the view and hands the callback a GifPlayer
 * to start it. Failures reach the callback's onError instead of propagating.
 */
package app.gif.target;

import app.gif.drawable.GifPlayer;
import app.gif.loader.GifLoader.ImageTarget;
import app.gif.loader.callback.DecodeCallback;

import android.support.rastermill.FrameSequence;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;

public class GifFileTarget implements ImageTarget {
    public File file;
    public DecodeCallback callback;

    public GifFileTarget(File file, DecodeCallback callback) {
        this.file = file;
        this.callback = callback;
    }

    @Override
    public void display(ImageView imageView) {
        try {
            FileInputStream fileInputStream = new FileInputStream(file);
            final FrameSequence sequence;
            try {
                sequence = FrameSequence.decodeStream(fileInputStream);
            } finally {
                // Closed in finally, so the stream is released whether or not decoding throws.
                fileInputStream.close();
            }
            android.support.rastermill.FrameSequenceDrawable drawable = new android.support.rastermill.FrameSequenceDrawable(sequence);
            imageView.setImageDrawable(drawable);
            // onReady comes after the view holds the drawable, so starting the controller animates
            // what is shown; an exception thrown by onReady itself also lands in onError below.
            callback.onReady(new GifPlayer(drawable, sequence));
        } catch (Exception e) {
            callback.onError();
        }
    }
}
