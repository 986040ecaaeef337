/*
 * Decodes an SVGA file into an ImageAnimator for an RxJava Single. On subscribe it opens the file
 * and hands the stream to SVGAParser along with FileHasher.md5Hex of the file. The parser's
 * completion callback builds an SVGADrawable from the parsed entity and emits both inside an
 * ImageAnimator. Every failure path, whether a parser error or an exception while opening the file
 * or starting the parse, is reported as a bare IllegalArgumentException.
 */
package app.gif.source;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import app.gif.source.type.FileHasher;
import app.gif.source.type.ImageAnimator;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;

public final class FileDecodeSource implements SingleOnSubscribe<ImageAnimator> {
    public final File file;
    public final Context context;

    public FileDecodeSource(File file, Context context) {
        this.file = file;
        this.context = context;
    }

    @Override
    public void subscribe(final SingleEmitter<ImageAnimator> emitter) {
        try {
            final FileInputStream inputStream = new FileInputStream(file);
            // Emission happens in the parser's callbacks, so the Single completes when the parser
            // calls back, not when this method returns.
            new SVGAParser(context).decodeFromInputStream(inputStream, FileHasher.md5Hex(file), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity animConfig) {
                    // A fresh SVGADynamicEntity is passed, so the drawable gets no dynamic content
                    // beyond what the parsed file holds.
                    final SVGADrawable imageTarget = new SVGADrawable(animConfig, new SVGADynamicEntity());
                    final ImageAnimator animator = new ImageAnimator(imageTarget, animConfig);
                    emitter.onSuccess(animator);
                }

                @Override
                public void onError() {
                    final IllegalArgumentException exception = new IllegalArgumentException();
                    emitter.onError(exception);
                }
            }, true);
        } catch (Exception e) {
            // Exceptions here, such as the file failing to open, become the same bare
            // IllegalArgumentException that the parser's error path emits.
            final IllegalArgumentException exception = new IllegalArgumentException();
            emitter.onError(exception);
        }
    }
}
