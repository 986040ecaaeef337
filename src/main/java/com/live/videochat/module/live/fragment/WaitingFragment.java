/*
 * Shows the waiting screen behind a call attempt: a blurred background, a sideways-scrolling flow
 * image and a video view. In video mode, the video view starts on resume, pauses on pause and
 * stops playback on destroy. onDestroy also cancels the flow animator and releases the video view.
 */
package com.live.videochat.module.live.fragment;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.live.videochat.india.R;
import com.live.videochat.model.UserProfile;
import com.live.videochat.ui.widgets.video.VideoPlayerListener;
import com.live.videochat.utility.ImageLoader;

import java.util.ArrayList;

import app.base.ui.BaseFragment;
import app.databinding.VideoProfileBinding2;
import app.chat.message.MenuClickListener;
import com.bumptech.glide.request.target.SimpleTarget;
import app.glide.transform.FastBlurTransformation;
import com.bumptech.glide.request.transition.Transition;

/**
 * 等待界面Fragment
 */
public class WaitingFragment extends BaseFragment<VideoProfileBinding2> implements VideoPlayerListener.OnReadyListener, VideoPlayerListener.OnCompletionListener {
    public static final int INITIAL = 0;

    /**
     * In video mode, the video view starts, pauses and stops with the lifecycle.
     */
    public boolean isVideoMode;
    public UserProfile profile;
    public WaitingListener listener;
    /**
     * A raw list that holds ValueAnimators; onDestroy casts it back to cancel each one.
     */
    public ArrayList animators = new ArrayList<>();

    @Override
    public final void onDestroy() {
        super.onDestroy();
        for (ValueAnimator animator : (ArrayList<ValueAnimator>) animators) {
            if (animator != null) {
                animator.cancel();
            }
        }
        // Playback is stopped only in video mode, but the video view is released and its listeners
        // cleared whenever the binding exists.
        if (isVideoMode && binding != null) {
            binding.videoView.stopPlayback();
        }
        if (binding != null) {
            binding.videoView.release();
            binding.videoView.setOnPreparedListener(null);
            binding.videoView.setOnCompletionListener(null);
            binding.videoView.removeAllViews();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (isVideoMode && binding != null) {
            binding.videoView.pause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (isVideoMode && binding != null) {
            binding.videoView.start();
        }
    }

    @Override
    public final void markViewCreated() {
        super.markViewCreated();
        binding.leftIcon.setOnClickListener(MenuClickListener.FRAGMENT_LIVE);
        Context context = getContext();
        // The load is asynchronous and may finish after the view is gone, hence the null check.
        SimpleTarget callback = new SimpleTarget() {
            @Override
            public final void onResourceReady(Object resource, Transition transition) {
                Bitmap bitmap = (Bitmap) resource;
                if (binding != null) {
                    binding.leftIcon.setImageBitmap(bitmap);
                }
            }
        };
        // The waiting background is loaded as a bitmap and blurred by FastBlurTransformation(4,
        // 5).
        Glide.with(context)
                .asBitmap()
                .load(R.drawable.bg_waiting)
                .apply(ImageLoader.getDefaultOptions())
                .transform(new FastBlurTransformation(4, 5))
                .into(callback);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // Halves each side, so a 1000x400 image decodes at 500x200.
        opts.inSampleSize = 2;
        // ARGB_4444 takes 2 bytes per pixel, so 500x200 needs 200,000 bytes.
        opts.inPreferredConfig = Bitmap.Config.ARGB_4444;
        Bitmap decodedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_flow, opts);
        binding.rightIcon.setImageBitmap(decodedBitmap);
        // Posted so the image has its laid-out width; before layout, getWidth() returns 0 and the
        // scroll distance would be 0.
        binding.getRoot().post(() -> {
            // The flow image scrolls sideways without end; onDestroy cancels the animator.
            ValueAnimator flow = ValueAnimator.ofFloat(0f, -binding.rightIcon.getWidth() / 2f);
            // Each pass takes 6 seconds at constant speed. With a width of 1080 px, it moves from
            // 0 to -540 px and starts over.
            flow.setDuration(6000L);
            flow.setRepeatCount(ValueAnimator.INFINITE);
            flow.setInterpolator(new android.view.animation.LinearInterpolator());
            flow.addUpdateListener(animation -> binding.rightIcon.setTranslationX((Float) animation.getAnimatedValue()));
            animators.add(flow);
            flow.start();
        });
    }

    @Override
    public final void onReady() {
    }

    @Override
    public final int getLayoutId() {
        // Inflated layout for VideoProfileBinding2.
        return R.layout.fragment_waiting;
    }

    @Override
    public final void onCompletion() {
    }

    public interface WaitingListener {
    }
}
