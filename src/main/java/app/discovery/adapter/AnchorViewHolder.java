/*
 * Holds one AnchorItemView row of the anchor list; each bind installs a fresh
 * AnchorCallClickListener for the bound AnchorItem and hands the item to the view for display.
 */
package app.discovery.adapter;

import app.discovery.callback.DiscoverySource;
import app.discovery.model.AnchorItem;

import android.view.ViewGroup;

import com.live.videochat.module.discovery.adapter.AnchorItemView;
import ui.recycler.footer.BaseViewHolder;

public class AnchorViewHolder extends BaseViewHolder {


    public DiscoverySource source;

    public AnchorViewHolder(ViewGroup parent, DiscoverySource source) {
        super(new AnchorItemView(parent.getContext()));
        this.source = source;
    }

    @Override
    public void bind(int position, Object data) {
        AnchorItem item = (AnchorItem) data;
        // A new listener on every bind keeps a recycled row's click tied to the item it currently
        // shows.
        itemView.setOnClickListener(new AnchorCallClickListener(this, item));

        ((AnchorItemView) itemView).bindData(item);
    }

}
