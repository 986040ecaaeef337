/*
 * Copies bundled assets from the application's AssetManager, reached through the static
 * AppContext.context, to the file system, either as a single file or as a whole directory tree.
 * I/O errors are printed and swallowed rather than thrown.
 */
package app.util2;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.common.chat.util.AppContext;

public final class AssetUtils {
    
    /**
     * Accepts null and prints a failed close instead of throwing, so it can run in finally blocks
     * on streams that were never opened or are already closed.
     */
    public static void closeQuietly(Closeable stream) {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    public static void copyAssets(String assetPath, String targetPath) {
        try {
            // Names ending in .sticker or .filter, or containing .png anywhere, are copied as
            // files without listing them first.
            if (!(assetPath.endsWith(".sticker") || assetPath.endsWith(".filter") || assetPath.contains(".png"))) {
                String[] list = AppContext.context.getAssets().list(assetPath);
                // AssetManager.list returns an empty array for a plain file, so a non-empty list
                // marks a directory: the target folder is created and each child is copied
                // recursively, e.g. asset "a" holding "b.txt" is copied to targetPath/b.txt.
                if (list.length > 0) {
                    File file = new File(targetPath);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    for (String name : list) {
                        copyAssets(assetPath + "/" + name, targetPath + "/" + name);
                    }
                    return;
                }
                // An empty listing is treated as a file; if that asset cannot be opened, the
                // IOException is printed and copyAssetFile returns null.
                copyAssetFile(assetPath, targetPath);
                return;
            }
            copyAssetFile(assetPath, targetPath);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    public static String copyAssetFile(String assetPath, String targetPath) {

        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            File targetFile = new File(targetPath);
            // An existing target is never overwritten; its path is returned as it is, even if the
            // asset has changed since.
            if (targetFile.exists()) {
                return targetFile.getAbsolutePath();
            }

            inputStream = AppContext.context.getResources().getAssets().open(assetPath);
            targetFile.getParentFile().mkdirs();

            outputStream = new FileOutputStream(targetFile);
            byte[] buffer = new byte[512];
            while (true) {
                int readBytes = inputStream.read(buffer);
                // read returns -1 at end of stream and never 0 for a non-empty buffer, so <= 0
                // simply ends the copy.
                if (readBytes <= 0) {
                    break;
                }
                outputStream.write(buffer, 0, readBytes);
            }
            outputStream.flush();
            // Closing here lets a close failure reach the catch and return null; the finally
            // closes both again, which has no effect on an already closed Closeable.
            outputStream.close();
            inputStream.close();

            return targetFile.getAbsolutePath();
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        } finally {
           closeQuietly(inputStream);
           closeQuietly(outputStream);
        }
    }
}
