/*
 * Shrinks an image file into a JPEG at quality 60. The constructor reads only the source
 * dimensions, plus EXIF data for .jpg and .jpeg paths. compress then picks a decode sample size
 * from the aspect ratio and the longest edge, decodes the image, applies the EXIF rotation and
 * writes the result to the output file. compress rounds the stored width and height up to even
 * numbers in place.
 */
package app.image3;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ImageCompressor {

    public ExifInterface exif;
    public File file;
    public String path;
    public int width;
    public int height;

    public ImageCompressor(String path, File outFile) throws IOException {

        boolean fileIsImage = false;

        if (!TextUtils.isEmpty(path)) {
            int dotIndex = path.lastIndexOf(".");
            // The extension includes the dot and is lowercased, so "a/IMG.JPG" gives ".jpg". A
            // path without a dot gives an empty name, and no EXIF data is read.
            String formatName = dotIndex < 0 ? "" : path.substring(dotIndex, path.length()).toLowerCase();
            fileIsImage = formatName.contains("jpg") || formatName.contains("jpeg");
        }

        // 只有 jpg 才读取 exif 信息
        if (fileIsImage) {
            exif = new ExifInterface(path);
        }

        file = outFile;
        this.path = path;

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decoding bounds only fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        options.inSampleSize = 1;
        BitmapFactory.decodeFile(path, options);

        width = options.outWidth;
        height = options.outHeight;
    }

    public final File compress() throws IOException {

        BitmapFactory.Options options = new BitmapFactory.Options();

        // 取相邻的偶数
        width = width % 2 == 1 ? width + 1 : width;
        height = height % 2 == 1 ? height + 1 : height;

        int maxEdge = Math.max(width, height);
        int minEdge = Math.min(width, height);

        // The ratio of the short edge to the long edge: 4000x3000 gives 0.75, and 1920x1080 gives
        // exactly 0.5625, which falls into the middle branch.
        float scale = ((float) minEdge / maxEdge);

        int sampleSize = 1;

        // 根据长宽比和最长边计算采样率
        if (scale <= 1 && scale > 0.5625) {
            if (maxEdge >= 1664) {
                if (maxEdge >= 1664 && maxEdge < 4990) {
                    sampleSize = 2;
                } else if (maxEdge > 4990 && maxEdge < 10240) {
                    sampleSize = 4;
                } else {
                    sampleSize = maxEdge / 1280;
                    if (sampleSize == 0) {
                        sampleSize = 1;
                    }
                }
            }
        } else if (scale <= 0.5625 && scale > 0.5) {
            // For 1920x1080, 1920 / 1280 gives 1, so the image is decoded at full size.
            sampleSize = maxEdge / 1280;
            if (sampleSize == 0) {
                sampleSize = 1;
            }
        } else {
            // For ratios at or below 0.5, the long edge is compared with 1280 divided by the
            // ratio: 4000x1000 gives ceil(4000 / 5120) = 1.
            sampleSize = (int) Math.ceil(maxEdge / (1280 / (double) scale));
        }

        // BitmapFactory treats this as a hint and rounds it down to a power of two.
        options.inSampleSize = sampleSize;

        Bitmap bm = BitmapFactory.decodeFile(path, options);

        // A file that cannot be decoded returns null, and no output file is written.
        if (bm == null) {
            return null;
        }

        ByteArrayOutputStream stream = new ByteArrayOutputStream();

        if (exif != null) {
            Matrix matrix = new Matrix();
            int rotationAmount = 0;
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only the three rotation tags are handled; mirrored or unknown orientations leave
            // rotationAmount at 0, so the matrix rotates nothing.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotationAmount = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotationAmount = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotationAmount = 270;
                    break;
            }

            matrix.postRotate(rotationAmount);
            bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
        }

        // The JPEG is built in memory and copied to the file only after compression has finished.
        bm.compress(Bitmap.CompressFormat.JPEG, 60, stream);
        bm.recycle();

        FileOutputStream fileOutput = new FileOutputStream(file);
        try {
            stream.writeTo(fileOutput);

            fileOutput.flush();
        } finally {
            fileOutput.close();
        }
        stream.close();

        return file;
    }
}
