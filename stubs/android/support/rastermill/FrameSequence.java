/*
 * Stand-in for android.support.rastermill.FrameSequence (AOSP frameworks/ex "framesequence", a
 * native GIF/WebP decoder), which no registry serves: decodes the animation with the platform's
 * android.graphics.Movie.
 */
package android.support.rastermill;

import android.graphics.Canvas;
import android.graphics.Movie;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FrameSequence {

    /** Frame time used when the file gives none, in ms. */
    static final int DEFAULT_FRAME_MS = 100;

    final Movie movie;

    private FrameSequence(Movie movie) {
        this.movie = movie;
    }

    public static FrameSequence decodeStream(InputStream stream) {
        if (stream == null) {
            throw new IllegalArgumentException("stream is null");
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = stream.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return decodeByteArray(out.toByteArray());
        } catch (IOException e) {
            return null;
        }
    }

    public static FrameSequence decodeByteArray(byte[] data) {
        return decodeByteArray(data, 0, data.length);
    }

    public static FrameSequence decodeByteArray(byte[] data, int offset, int length) {
        Movie movie = Movie.decodeStream(new ByteArrayInputStream(data, offset, length));
        return movie == null ? null : new FrameSequence(movie);
    }

    public int getWidth() {
        return movie.width();
    }

    public int getHeight() {
        return movie.height();
    }

    public boolean isOpaque() {
        return movie.isOpaque();
    }

    /** The length of one loop in ms (at least one frame). */
    public int getDuration() {
        return Math.max(DEFAULT_FRAME_MS, movie.duration());
    }

    public int getFrameCount() {
        return Math.max(1, getDuration() / DEFAULT_FRAME_MS);
    }

    /** 0: loop for ever. */
    public int getDefaultLoopCount() {
        return 0;
    }

    /** Draws the picture at the given time (ms from the start of a loop). */
    void drawAt(Canvas canvas, int timeMs, float left, float top) {
        movie.setTime(timeMs % getDuration());
        movie.draw(canvas, left, top);
    }
}
