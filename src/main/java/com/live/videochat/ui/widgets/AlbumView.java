/*
 * Photo album whose items are image URLs shown in TwoImageBinding.iconView, holding up to five
 * photos under the base class's default album title. arrowView marks the cover photo, which
 * AlbumViewBase keeps at index 0; photos have no lock overlay.
 */
package com.live.videochat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.databinding.TwoImageBinding;

import com.live.videochat.india.R;
import com.live.videochat.module.display.DisplayPictureActivity;
import com.live.videochat.utility.ImageLoader;

public class AlbumView extends AlbumViewBase<TwoImageBinding, String> {

    public AlbumView(Context context) {
        super(context);
    }

    public AlbumView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlbumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setItemBitmap(TwoImageBinding binding, String url) {
        ImageLoader.loadImageSafely(binding.iconView, url);
    }

    @Override
    public void setAddButtonResource(TwoImageBinding binding) {
        binding.iconView.setImageResource(R.drawable.add_photo);
    }

    /**
     * Photos have no lock overlay, so the flag is ignored.
     */
    @Override
    public void setLockVisible(TwoImageBinding binding, boolean visible) {
    }

    @Override
    public void setCoverVisible(TwoImageBinding binding, boolean visible) {
        // AlbumViewBase passes true only for the item at index 0 of its list, so the arrow follows
        // the cover.
        binding.arrowView.setVisibility(visible ? View.VISIBLE:View.GONE);
    }

    @Override
    public void viewItem(View itemView, String object) {
        // Passes the tapped view along with its URL tag to DisplayPictureActivity.
        DisplayPictureActivity.start(getContext(), itemView, object);
    }

    @Override
    public int getHintTextRes() {
        return R.string.edit_album_hint;
    }

    @Override
    public int getMaxCount() {
        return 5;
    }

    @Override
    public boolean isEnableDeleteAll() {
        // false means that when a single photo remains, its menu hides the delete and cover rows,
        // so the album cannot be emptied through the menu.
        return false;
    }

    @Override
    public int getItemArrayRes() {
        return R.array.edit_photo_selections;
    }

    @Override
    public int getItemViewRes() {
        return R.layout.view_album_image;
    }
}
