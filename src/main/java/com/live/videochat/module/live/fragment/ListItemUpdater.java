/*
 * Replaces the anchor in CloudAnchorsDialog's adapter that has the same jid as the incoming item
 * and refreshes only that row.
 */
package com.live.videochat.module.live.fragment;

import android.text.TextUtils;

import java.util.List;

import app.viewmodel.AnchorItem;
import io.reactivex.functions.Consumer;

public final class ListItemUpdater implements Consumer<AnchorItem> {
    public final CloudAnchorsDialog presenter;

    public ListItemUpdater(CloudAnchorsDialog presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(AnchorItem item) throws Exception {
        // A null item, an empty list or a jid with no match leaves the list unchanged. The item is
        // never appended.
        if (item != null) {
            List<Object> list = presenter.adapter.items;
            if (!list.isEmpty()) {
                // replace the entry with the same jid
                for (int i = 0; i <= list.size() - 1; i++) {
                    if (TextUtils.equals(((AnchorItem) list.get(i)).jid, item.jid)) {
                        list.set(i, item);
                        presenter.adapter.notifyItemChanged(i);
                        // Only the first entry with a matching jid is replaced.
                        return;
                    }
                }
            }
        }
    }
}
