package app.image3;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

/**
 * One image to compress: the source path, the size limit in KB (0: no limit) and the directory
 * the compressed copy goes to (the context's cache directory when none is given).
 */
public class ImageRequest {

    public static final class Builder {
        public final Context context;
        public String sourcePath;
        public int maxKb;
        public String targetDir;

        public Builder(Context context) {
            this.context = context;
        }
    }

    public final String path;
    public final int maxKb;
    public final String targetDir;

    public ImageRequest(Builder builder) {
        this.path = builder.sourcePath;
        this.maxKb = builder.maxKb;
        this.targetDir = builder.targetDir;
    }

    /** A new empty file with the given suffix (".jpg") in targetDir, named after the current time. */
    public File createTempFile(Context context, String suffix) throws IOException {
        File dir = TextUtils.isEmpty(targetDir) ? context.getCacheDir() : new File(targetDir);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file;
        do {
            file = new File(dir, System.currentTimeMillis() + (int) (Math.random() * 1000) + suffix);
        } while (!file.createNewFile());
        return file;
    }
}
