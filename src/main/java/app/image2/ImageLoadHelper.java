/*
 * Loads a prop's animation into an ImageView from a locally cached file, and does nothing when the
 * prop, its id or the file is missing.
 */
package app.image2;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.live.videochat.module.api.protocol.nano.VCProto;

import java.io.File;

import app.callbacks.MultiCallback;
import app.callbacks.MultiTaskHandler;
import app.image.AnimatedImageLoader;
import app.prop.cache.PropResourceCache;
import chat.model.TaskSource;

public final class ImageLoadHelper {

    public interface LoadCallback {
        void onReady();
        void onError();
    }

    public static void loadPropImage(ImageView imageView, VCProto.VPBProp prop) {
        if (prop == null || TextUtils.isEmpty(prop.id)) {
            return;
        }

        TaskSource source = null;
        boolean builtin = PropResourceCache.isBuiltIn(prop);

        // Built-in props resolve through the animate-file cache and others through the prop-file
        // cache; either may return null.
        if (builtin) {
            source = PropResourceCache.getAnimateFile(prop);
        } else {
            source = PropResourceCache.getPropFile(prop);
        }

        if (source == null) {
            return;
        }

        // The task result must be an existing File; no load starts for a file not yet on disk.
        File file = (File) source.result;
        if (file == null || !file.exists()) {
            return;
        }

        try {
            Context context = imageView.getContext();
            AnimatedImageLoader builder = new AnimatedImageLoader(context);
            builder.loadAnimated(source, new LoadingOverlay(imageView))
                    .subscribe(new MultiCallback(imageView, 10), MultiTaskHandler.KIND_13);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void runCallback(LoadCallback callback) {
        // A null callback is ignored; otherwise only onError is invoked, never onReady.
        if (callback != null) {
            callback.onError();
        }
    }
}
