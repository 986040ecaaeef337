/*
 * Creates anchor list rows for HotAnchorFragment. matches returns true for every position and
 * item, so any item this factory is asked about is drawn as an AnchorViewHolder bound to the
 * fragment.
 */
package com.live.videochat.module.discovery;

import android.view.ViewGroup;

import app.discovery.adapter.AnchorViewHolder;
import ui.recycler.footer.BaseViewHolder;
import ui.recycler.footer.ViewTypeFactory;

public final class ItemViewHolderFactory implements ViewTypeFactory {
    public final HotAnchorFragment delegate;

    public ItemViewHolderFactory(HotAnchorFragment hotAnchorFragment) {
        this.delegate = hotAnchorFragment;
    }

    @Override
    public final BaseViewHolder createHolder(ViewGroup root) {
        return new AnchorViewHolder(root, this.delegate);
    }

    @Override
    public final boolean matches(int position, Object item) {
        return true;
    }
}
