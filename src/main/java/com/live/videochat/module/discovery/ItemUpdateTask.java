package com.live.videochat.module.discovery;

import java.util.List;
import java.util.Objects;

import app.ui.web.BaseFragment;
import app.databinding2.TitleTipBindingBase;

import app.discovery.model.AnchorItem;

/**
 * Replaces one entry in a list and redraws only that row.
 */
public final class ItemUpdateTask implements Runnable {
    public final AccountInfoCallback owner;
    public final List items;
    public final int position;
    public final AnchorItem item;

    public ItemUpdateTask(AccountInfoCallback owner, List items, int position, AnchorItem item) {
        this.owner = owner;
        this.items = items;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void run() {
        AccountInfoCallback callback = this.owner;
        List list = this.items;
        int index = this.position;
        AnchorItem anchorItem = this.item;
        // A null owner fails here, before the list is changed.
        Objects.requireNonNull(callback);
        // Replaces the entry in place, so the list size never changes. position must be within the
        // list, and the fragment binding must be a TitleTipBindingBase.
        list.set(index, anchorItem);
        BaseFragment fragment = callback.fragment;
        ((TitleTipBindingBase) fragment.binding).orv.notifyPosition(index);
    }
}
