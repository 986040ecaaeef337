/*
 * Rx mapping function offered as three shared instances. IDENTITY_MAPPER passes values through
 * ApiHelper.mapResult. USER_MAPPER loads a user from a JID string via ChatUtils. IMAGE_MAPPER
 * turns an image file path into the path of an upright copy, rotating the image by the rotation
 * Buffer2 reports and saving the result in the image cache directory.
 */
package com.live.videochat.module.api;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.Glide;
import com.live.videochat.App;

import java.io.File;

import app.chat.anchor.AnchorMessageFragment;

import app.util3.ChatUtils;

import image.Buffer2;

import io.reactivex.functions.Function;

public final class ResourceLoadFunction implements Function {

    /** Selects the operation that apply performs. */
    public final int kind;

    public static final ResourceLoadFunction IDENTITY_MAPPER = new ResourceLoadFunction(0);

    public static final ResourceLoadFunction USER_MAPPER = new ResourceLoadFunction(1);

    public static final ResourceLoadFunction IMAGE_MAPPER = new ResourceLoadFunction(2);

    public ResourceLoadFunction(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final Object apply(Object r) {
        switch (kind) {
            case 0:
                return ApiHelper.mapResult(r);
            case 1:
                final String jid = (String) r;
                // Reading the field initialises its class
                final int DEFAULT_INDEX = AnchorMessageFragment.DEFAULT_INDEX;
                return ChatUtils.getInstance().loadUserFromJid(jid);
            default:
                String path = (String) r;
                // A path with zero rotation skips all work and is returned as given.
                if (Buffer2.getRotation(path) != 0) {
                    Buffer2 image = new Buffer2(new File(path));
                    // Reuse an already rotated copy from the cache if there is one
                    try {
                        // The cached copy sits in the same cache directory and under the same
                        // image.getFileName() name that the save below writes to, so a later call
                        // for the same image returns the earlier result without decoding. Errors
                        // during this lookup are ignored and decoding goes ahead.
                        File cached = new File(Glide.getPhotoCacheDir(App.context).getPath(), image.getFileName());
                        if (cached.exists() && cached.isFile()) {
                            return cached.getAbsolutePath();
                        }
                    } catch (Exception e) {}
                    int rotation = image.rotation;
                    if (rotation != 0) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // This first decode only reads the image bounds into options and allocates
                        // no pixels.
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(image.file.getAbsolutePath(), options);
                        // The full decode uses no downsampling and 2-byte RGB_565 pixels with
                        // dithering, half the memory of ARGB_8888.
                        options.inSampleSize = 1;
                        options.inJustDecodeBounds = false;
                        options.inPreferredConfig = Bitmap.Config.RGB_565;
                        options.inDither = true;
                        try {
                            Bitmap rotated = image.rotate(BitmapFactory.decodeFile(image.file.getAbsolutePath(), options), rotation);
                            if (rotated == null) {
                                // When rotation yields no bitmap, the unrotated file's path is
                                // returned.
                                return image.file.getAbsolutePath();
                            }
                            return image.save(rotated,
                                    new File(Glide.getPhotoCacheDir(App.context).getPath(), image.getFileName()));
                        } catch (OutOfMemoryError e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Reached when the rotation is 0 or when decoding or saving throws,
                    // OutOfMemoryError included; the original file path is then returned.
                    path = image.file.getAbsolutePath();
                }
                return path;
        }
    }
}
