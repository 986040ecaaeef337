/*
 * Single-video variant of AlbumVideoView: at most one item, no lock overlay and no count text,
 * with its own title and hint.
 */
package com.live.videochat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.databinding.DualImageBinding;

import com.live.videochat.india.R;

public class AlbumPublicVideoView extends AlbumVideoView {

    public AlbumPublicVideoView(Context context) {
        super(context);
        init();
    }

    public AlbumPublicVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AlbumPublicVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs after the base constructor has inflated the layout, so countText already exists to
     * hide.
     */
    private void init() {
        hideCountText();
    }

    @Override
    public void setLockVisible(DualImageBinding binding, boolean visible) {
        binding.secondImage.setVisibility(View.GONE);
    }

    @Override
    public int getTitleRes() {
        return R.string.edit_public_video;
    }

    @Override
    public int getHintTextRes() {
        return R.string.edit_public_video_hint;
    }

    @Override
    public int getMaxCount() {
        // With a limit of one, resetCount hides the add button as soon as one video is added and
        // shows it again after that video is deleted.
        return 1;
    }

    @Override
    public boolean isEnableDeleteAll() {
        return true;
    }
}
