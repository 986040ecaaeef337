/*
 * Recycler holder whose view is an AnchorItemView. Each bind casts the item to AnchorItem, so any
 * other type throws ClassCastException. It then attaches a fresh click listener and fills the
 * view.
 */
package discovery.ui;

import android.view.ViewGroup;

import com.live.videochat.module.discovery.adapter.AnchorItemView;

import app.adapter.BaseHolder;
import app.discovery.callback.DiscoverySource;
import app.discovery.model.AnchorItem;

public final class AnchorViewHolder extends BaseHolder {
    public DiscoverySource listener;

    public AnchorViewHolder(ViewGroup parent, DiscoverySource listener_) {
        super(new AnchorItemView(parent.getContext()));
        listener = listener_;
    }

    @Override
    public void bindItem(int pos, Object item_) {
        AnchorItem item = (AnchorItem) item_;

        itemView.setOnClickListener(new AnchorClickListener(this, item));
        ((AnchorItemView) itemView).bindData(item);
    }
}
