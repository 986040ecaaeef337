/*
 * Screen that reads the camera bitmap from BitmapCache and shows it on the layout's confirmButton.
 * It finishes when no bitmap is cached and takes an optional output Uri from the launching intent.
 */
package com.live.videochat.module.camera;

import android.graphics.Bitmap;
import android.net.Uri;

import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;
import com.live.videochat.utility.BitmapCache;

import app.databinding.ImageCropBinding;

public class ImageCropActivity extends VideoChatActivity<ImageCropBinding> {

    public Bitmap bitmap;
    public Uri outputUri;

    @Override
    public final void init() {
        binding.setActivity(this);

        bitmap = BitmapCache.getInstance().getCameraBitmap();
        if (bitmap == null) {
            finish();
        }

        // outputUri stays null unless the intent carries "extra_output_uri".
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("extra_output_uri")) {
            outputUri = getIntent().getParcelableExtra("extra_output_uri");
        }

        binding.confirmButton.setImageBitmap(bitmap);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.image_crop_layout;
    }
}
