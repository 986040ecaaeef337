/*
 * Updates a grid cell's check icon once its image path has been resolved. On success the resolved
 * path is written into the one-slot array shared with UploadSelectClickListener, so selection
 * toggles from then on use that path. Both outcomes tick the icon when selectedPaths contains the
 * trimmed path.
 */
package com.live.videochat.module.mine.evtaren;

import com.live.videochat.module.api.ApiCallback;

import ui.recycler.footer.DataBindingItem;

import app.databinding2.OptionItemBinding;

public final class ThumbnailCallback implements ApiCallback {
    public final DataBindingItem holder;
    public final CloudUploadActivity activity;
    public final String[] urls;

    public ThumbnailCallback(DataBindingItem holder, CloudUploadActivity activity, String[] urls) {
        this.holder = holder;
        this.activity = activity;
        this.urls = urls;
    }

    @Override
    public final void onSuccess(Object path) {
        // Overwrites the slot that the cell's select listener reads.
        urls[0] = (String) path;
        ((OptionItemBinding) holder.binding).checkIcon.setSelected(activity.selectedPaths.contains(urls[0].trim()));
    }

    @Override
    public final void onFail(String msg) {
        ((OptionItemBinding) holder.binding).checkIcon.setSelected(activity.selectedPaths.contains(urls[0].trim()));
    }
}
