/*
 * Decodes an animated image file into a FrameSequenceDrawable, shows it in an ImageView and hands
 * a PlayableDrawable to the callback. Any exception along this path reports onFailure instead.
 */
package app.animation.file;

import android.support.rastermill.FrameSequence;
import android.support.rastermill.FrameSequenceDrawable;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;

import app.animation.callback.LoadCallback;
import app.animation.drawable.PlayableDrawable;
import app.image.AnimatedImageLoader;

public class FileImageLoader implements AnimatedImageLoader.ImageTarget {

    public File file;
    public LoadCallback callback;

    public FileImageLoader(File file, LoadCallback callback) {
        this.file = file;
        this.callback = callback;
    }

    @Override
    public void bindTo(ImageView imageView) {

        // The stream is closed as soon as the block ends. An exception thrown by onSuccess itself
        // is caught here too, so onFailure can follow a success call.
        try (FileInputStream inputStream = new FileInputStream(file)) {
            FrameSequence sequence = FrameSequence.decodeStream(inputStream);
            FrameSequenceDrawable drawable = new FrameSequenceDrawable(sequence);

            imageView.setImageDrawable(drawable);
            callback.onSuccess(new PlayableDrawable(drawable, sequence));
        } catch (Exception e) {
            callback.onFailure();
        }
    }
}
