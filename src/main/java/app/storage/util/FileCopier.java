package app.storage.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Copies a stream into a file. */
public final class FileCopier {
    private FileCopier() {
    }

    /** Writes the whole stream to the file (appending when asked) and closes it; false on failure. */
    public static boolean copyStream(File dest, InputStream in, boolean append) {
        try (InputStream input = in; OutputStream out = new FileOutputStream(dest, append)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
