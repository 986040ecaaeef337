/*
 * Shows the result of a capture: for a video it plays the file named by the video_path extra in a
 * loop, and for a photo it shows the bitmap held in BitmapCache. The launch helper passes the type
 * and an optional path and starts the screen for a result. For videos only, playback resumes in
 * onStart, pauses in onStop and stops in onDestroy.
 */
package com.live.videochat.module.camera;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;

import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;
import com.live.videochat.utility.BitmapCache;

import app.databinding.CameraPreviewBaseBinding;

public class CameraPreviewActivity
        extends VideoChatActivity<CameraPreviewBaseBinding>
        implements MediaPlayer.OnPreparedListener {

    public static final int TYPE_PHOTO = 1;
    public static final int TYPE_VIDEO = 2;

    public int previewType = TYPE_PHOTO;
    /**
     * Changed only when the AUTO_SAVE extra is present, and false otherwise.
     */
    public boolean autoSave = false;

    public static void launch(
            Activity activity, int type, String videoPath, int requestCode) {
        Intent intent = new Intent(activity, CameraPreviewActivity.class);
        intent.putExtra("preview_type", type);
        if (videoPath != null) {
            intent.putExtra("video_path", videoPath);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public final void init() {
        // With no preview_type extra, the screen falls back to photo mode.
        previewType = getIntent().getIntExtra("preview_type", TYPE_PHOTO);
        if (getIntent().hasExtra("AUTO_SAVE")) {
            autoSave = getIntent().getBooleanExtra("AUTO_SAVE", false);
        }
        binding.setPlaying(previewType == TYPE_VIDEO);
        if (previewType == TYPE_VIDEO) {
            binding
                    .videoView.setOnPreparedListener(this);
            binding
                    .videoView.setVideoPath(
                            getIntent().getStringExtra("video_path"));
            binding.videoView.start();
        } else {
            // The photo from BitmapCache is shown on the view bound as closeButton.
            binding
                    .closeButton.setImageBitmap(
                            BitmapCache
                                    .getInstance()
                                    .getCameraBitmap());
        }
        binding.setActivity(this);
    }

    @Override
    public final int getLayoutId() { return R.layout.camera_preview_layout; }

    @Override
    public final void onDestroy() {
        // Only video mode has a listener and playback to stop. Photo mode goes straight to
        // super.onDestroy.
        if (previewType == TYPE_VIDEO) {
            binding
                    .videoView.setOnPreparedListener(null);
            binding
                    .videoView.stopPlayback();
        }
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (previewType == TYPE_VIDEO) {
            binding.videoView.resume();
        }
    }

    @Override
    public final void onStop() {
        if (previewType == TYPE_VIDEO) {
            binding.videoView.pause();
        }
        super.onStop();
    }

    @Override
    public final void onPrepared(MediaPlayer mp) { mp.setLooping(true); }
}
