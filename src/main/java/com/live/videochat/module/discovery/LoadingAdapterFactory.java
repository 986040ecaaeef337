package com.live.videochat.module.discovery;

import android.view.ViewGroup;

import app.adapter.BaseHolder;
import app.adapter.ItemType;

import com.live.videochat.ui.widgets.onerecycler.OneLoadingLayout;

public final class LoadingAdapterFactory implements ItemType {

    @Override
    public final BaseHolder createViewHolder(ViewGroup root) {
        return new LoadingViewHolder(new OneLoadingLayout(root.getContext()));
    }

    @Override
    public final boolean matches(Object obj) {
        // This type rejects every item, so item matching never selects it.
        return false;
    }
}
