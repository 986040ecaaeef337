package image;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A picture file and the rotation its EXIF data asks for (ResourceLoadFunction.IMAGE_MAPPER turns
 * such a picture upright into a cached copy).
 */
public final class Buffer2 {
    public final File file;
    public final int rotation;

    public Buffer2(File file) {
        this.file = file;
        this.rotation = getRotation(file.getAbsolutePath());
    }

    /** The rotation in degrees (0, 90, 180 or 270) the EXIF orientation of the file asks for. */
    public static int getRotation(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /** The name of the upright copy: one per source file and version. */
    public String getFileName() {
        return "upright_" + Integer.toHexString(file.getAbsolutePath().hashCode()) + "_" + file.lastModified() + ".jpg";
    }

    /** The bitmap turned by degrees; null for a null bitmap. */
    public Bitmap rotate(Bitmap bitmap, int degrees) {
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    /** Writes the bitmap as JPEG to target and returns its path. */
    public String save(Bitmap bitmap, File target) throws IOException {
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return target.getAbsolutePath();
    }
}
