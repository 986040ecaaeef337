/*
 * Writes media out of the app. saveToGallery inserts a Pictures entry into the MediaStore and
 * compresses a bitmap into it. writeStream copies an input stream into a file, preparing the file
 * and its parent folder first, and is the copy step behind FileUtils.copyFile. It reads in chunks
 * of BUFFER_SIZE, a shared static value.
 */
package app.file;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.util3.ChatUtils;

public final class MediaSaver {

    /**
     * Chunk length for writeStream; each call allocates its own buffer of this size.
     */
    public static int BUFFER_SIZE;

    static {
        System.getProperty("line.separator");
        BUFFER_SIZE = 8192;
    }

    public static void saveToGallery(Context context, Bitmap bitmap, Bitmap.CompressFormat format, String title) throws IOException {

        // Any format other than PNG and JPEG is labeled image/webp.
        String MIMEType = format == Bitmap.CompressFormat.PNG ? "image/png"
                : format == Bitmap.CompressFormat.JPEG ? "image/jpeg" : "image/webp";
        String relativeLocation = Environment.DIRECTORY_PICTURES;

        // Set up the details of our MediaStore entry
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, title);
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, MIMEType);
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, relativeLocation);

        // Add the details to the MediaStore and get an OutputStream for the resulting
        // entry. Note that this OutputStream will be null on failure.
        ContentResolver contentResolver = context.getContentResolver();

        Uri uri = null;
        OutputStream outputStream = null;

        // The insert and the write form one unit: on an IOException, the inserted row is deleted
        // before the exception is rethrown. The finally block closes the stream whether or not
        // writing succeeded.
        try {
            uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

            if (uri == null) {
                throw new IOException("Failed to create new MediaStore record.");
            }

            outputStream = contentResolver.openOutputStream(uri);

            if (outputStream == null) {
                throw new IOException("Failed to get output stream.");
            }

            // When writing to a bitmap, "quality" will be ignored for PNG files.
            if (!bitmap.compress(format, 95, outputStream)) {
                throw new IOException("Failed to save bitmap.");
            }
        } catch (IOException e) {
            // Don't leave an orphan entry in the MediaStore
            if (uri != null) {
                contentResolver.delete(uri, null, null);
            }
            throw e;
        } finally {
            if (outputStream != null) {
                outputStream.close();
            }
        }
    }

    /**
     * Returns true only after the whole stream has been copied. The file is truncated and
     * overwritten, not appended to. The input stream is handed to closeQuietly only when
     * preparation succeeds and the copy is reached.
     */
    public static boolean writeStream(File file, InputStream stream) {

        // Ends true only for an existing regular file, or for a new empty file created under an
        // existing or newly made parent. An existing directory yields false.
        boolean capacity = true;

        if (file.exists()) {
            capacity = file.isFile();
        } else {
            File parent = file.getParentFile();
            boolean directory = parent != null && (parent.exists() ? parent.isDirectory() : parent.mkdirs());
            if (directory) {
                try {
                    capacity = file.createNewFile();
                } catch (IOException e) {
                    capacity = false;
                    e.printStackTrace();
                }
            } else {
                capacity = false;
            }
        }

        if (capacity) {
            OutputStream output = null;

            try {
                output = new BufferedOutputStream(new FileOutputStream(file, false));
                byte[] buffer = new byte[BUFFER_SIZE];

                while (true) {
                    // read returns -1 at the end of the stream; any other count, including a short
                    // one, is written as is.
                    int length = stream.read(buffer, 0, BUFFER_SIZE);

                    if (length == -1) {
                        break;
                    }

                    output.write(buffer, 0, length);
                }


                return true;
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Also runs on success, because the return inside the try passes through finally.
                ChatUtils.closeQuietly(stream, output);
            }

            return false;
        }

        return false;
    }
}
