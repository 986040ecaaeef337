/*
 * Supplies the holder for anchor rows: matches accepts any position and item, and each holder is
 * an AnchorViewHolder built with the parent and the owning HotAnchorFragment.
 */
package app.match.ui;

import app.discovery.adapter.AnchorViewHolder;
import ui.recycler.footer.BaseViewHolder;
import ui.recycler.footer.ViewTypeFactory;

import android.view.ViewGroup;

public class ContentViewHolderFactory implements ViewTypeFactory {

    public final HotAnchorFragment owner;

    public ContentViewHolderFactory(HotAnchorFragment hotAnchorFragment) {
        this.owner = hotAnchorFragment;
    }

    @Override
    public boolean matches(int position, Object item) {
        return true;
    }

    @Override
    public BaseViewHolder createHolder(ViewGroup parent) {
        return new AnchorViewHolder(parent, owner);
    }

}
