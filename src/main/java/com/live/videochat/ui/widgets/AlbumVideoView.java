/*
 * Album of AnchorVideoInfo items built on DualImageBinding: firstImage shows the thumbnail or the
 * add icon, and secondImage is the lock overlay. It holds up to eight videos, and viewing an item
 * opens VideoActivity for the signed-in user's own video in edit mode.
 */
package com.live.videochat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.account.SessionManager;
import app.databinding.DualImageBinding;

import co.weldania.core.types.AnchorVideoInfo;

import com.live.videochat.india.R;
import com.live.videochat.module.mine.VideoActivity;
import com.live.videochat.utility.ImageLoader;

public class AlbumVideoView extends AlbumViewBase<DualImageBinding, AnchorVideoInfo> {
    public AlbumVideoView(Context context) {
        super(context);
    }

    public AlbumVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlbumVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setItemBitmap(DualImageBinding binding, String url) {
        ImageLoader.loadImageSafely(binding.firstImage, url);
    }

    @Override
    public void setAddButtonResource(DualImageBinding binding) {
        binding.firstImage.setImageResource(R.drawable.add_video);
    }

    @Override
    public void setLockVisible(DualImageBinding binding, boolean visible) {
        // AlbumViewBase passes true for added videos and false for the add button, so only real
        // items show the lock.
        binding.secondImage.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Videos have no cover marker, so the cover flag from AlbumViewBase is dropped.
     */
    @Override
    public void setCoverVisible(DualImageBinding binding, boolean visible) {

    }

    @Override
    public void viewItem(View itemView, AnchorVideoInfo info) {
        // Uses the jid of the signed-in user from SessionManager as the owner of the video being
        // shown.
        VideoActivity.start(getContext(), info,  SessionManager.getInstance().getUserInfo().jid, "edit");
    }

    @Override
    public int getTitleRes() {
        return R.string.edit_private_video;
    }

    @Override
    public int getHintTextRes() {
        return R.string.edit_private_video_hint;
    }

    @Override
    public int getMaxCount() {
        return 8;
    }

    /**
     * true keeps the delete and cover rows in the item menu even when only one video is left.
     */
    @Override
    public boolean isEnableDeleteAll() {
        return true;
    }

    /**
     * Row order of this array decides the action: ItemMenuListener treats row 0 as view, 1 as
     * delete and 2 as set cover.
     */
    @Override
    public int getItemArrayRes() {
        return R.array.edit_video_selections;
    }

    @Override
    public int getItemViewRes() {
        return R.layout.view_album_video;
    }
}
