package com.live.videochat.module.mine.evtaren;

import com.live.videochat.module.api.ApiCallback;

import app.adapter.BindingHolder;

import app.databinding.ImageTextBaseBinding;

/**
 * Sets a cell's select mark from whether its path is in the activity's selection.
 */
public final class ThumbnailCallback implements ApiCallback {
    public final BindingHolder holder;
    public final CloudUploadActivity activity;
    public final String[] urls;

    public ThumbnailCallback(BindingHolder holder, CloudUploadActivity activity, String[] urls) {
        this.holder = holder;
        this.activity = activity;
        this.urls = urls;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The resolved path replaces the shared entry, so the select listener then toggles this
        // path instead of the original.
        urls[0] = (String) obj;
        ((ImageTextBaseBinding) holder.binding).secondaryImage.setSelected(activity.selectedPaths.contains(urls[0].trim()));
    }

    @Override
    public final void onFail(String msg) {
        ((ImageTextBaseBinding) holder.binding).secondaryImage.setSelected(activity.selectedPaths.contains(urls[0].trim()));
    }
}
