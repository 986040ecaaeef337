package com.live.videochat.module.discovery;

import android.view.ViewGroup;

import app.adapter.BaseHolder;
import app.adapter.ItemType;

import discovery.ui.AnchorViewHolder;

public final class ItemViewHolderFactory implements ItemType {
    public final HotAnchorFragment delegate;

    public ItemViewHolderFactory(HotAnchorFragment hotAnchorFragment) {
        this.delegate = hotAnchorFragment;
    }

    @Override
    public final BaseHolder createViewHolder(ViewGroup root) {
        return new AnchorViewHolder(root, this.delegate);
    }

    @Override
    public final boolean matches(Object obj) {
        // This type accepts every item, so it acts as the catch-all anchor type.
        return true;
    }
}
