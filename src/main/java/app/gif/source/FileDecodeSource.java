package app.gif.source;

import OooO0o.OooOOO.OooO00o.OooO0OO_2;
import OooO0o.OooOOO.OooO00o.OooO0Oo_2;
import OooO0o.OooOOO.OooO00o.OooO0o_2;
import OooO0o.OooOOO.OooO00o.OooOO0_2;
import app.gif.source.type.FileHasher;
import app.gif.source.type.ImageAnimator;

import OooOO0.OooO0O0.OooOo;
import OooOO0.OooO0O0.OooOoO;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;

/**
 * Decodes the file for GifLoader's SVGA branch. Every failure reaches the subscriber as
 * IllegalArgumentException.
 */
public final class FileDecodeSource implements OooOoO<ImageAnimator> {
    public final File file;
    public final Context context;

    public FileDecodeSource(File file, Context context) {
        this.file = file;
        this.context = context;
    }

    @Override
    public void subscribe(final OooOo<ImageAnimator> emitter) {
        try {
            final FileInputStream inputStream = new FileInputStream(file);
            // The file's MD5 hex is passed alongside the open stream.
            new OooO0o_2(context).ʼ(inputStream, FileHasher.md5Hex(file), new OooO0o_2.OooO0O0() {
                @Override
                public void ʻ(OooOO0_2 animConfig) {
                    final OooO0OO_2 imageTarget = new OooO0OO_2(animConfig, new OooO0Oo_2());
                    final ImageAnimator animator = new ImageAnimator(imageTarget, animConfig);
                    ((OooOO0.OooO0O0.Oooo00O.OooO0o0.OooO0o.OooO00o.OooO00o_2) emitter).ʻ(animator);
                }

                @Override
                public void ʻ() {
                    final IllegalArgumentException exception = new IllegalArgumentException();
                    ((OooOO0.OooO0O0.Oooo00O.OooO0o0.OooO0o.OooO00o.OooO00o_2) emitter).ʻ(exception);
                }
            }, true);
        } catch (Exception e) {
            final IllegalArgumentException exception = new IllegalArgumentException();
            ((OooOO0.OooO0O0.Oooo00O.OooO0o0.OooO0o.OooO00o.OooO00o_2) emitter).ʻ(exception);
        }
    }
}
