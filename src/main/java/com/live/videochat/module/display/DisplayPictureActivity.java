/*
 * Shows one picture full screen. start puts the image path into the intent and launches the
 * activity, using a shared-element scene transition from the given view only below Android O.
 * initViews2 loads that path into the image view with Glide, and tapping the image calls
 * onBackPressed.
 */
package com.live.videochat.module.display;

import com.bumptech.glide.Glide;
import app.databinding2.ImageLayoutBinding;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;

public class DisplayPictureActivity extends VideoChatActivity<ImageLayoutBinding> implements View.OnClickListener {

    public static void start(Context context, View view, String sharedElement, String path) {
        Intent intent = new Intent(context, DisplayPictureActivity.class);
        intent.putExtra("EXTRA_PATH", path);

        // Below Android O the context is cast to Activity for the scene transition, so callers on
        // those versions must pass an Activity.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) context, view, sharedElement);
            context.startActivity(intent, options.toBundle());
        } else {
            context.startActivity(intent);
        }
    }

    /** The same, with the shared element name the picture views use ("message_picture"). */
    public static void start(Context context, View view, String path) {
        start(context, view, "message_picture", path);
    }

    @Override
    public void onClick(View v) {
        // Any tap on the picture closes the viewer the same way as the back key.
        onBackPressed();
    }

    @Override
    public void initViews2() {
        String path = getIntent().getStringExtra("EXTRA_PATH");
        binding.image.setOnClickListener(this);
        // A missing or empty path leaves the image view blank, while tapping it still goes back.
        if (!TextUtils.isEmpty(path)) {
            Glide.with(this).load(path).into(binding.image);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_display_picture;
    }
}
