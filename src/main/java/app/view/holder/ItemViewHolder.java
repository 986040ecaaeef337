package app.view.holder;

import android.view.View;

import ui.recycler.footer.BaseViewHolder;
/**
 * Wraps any View; the rank adapters cast itemView back to their concrete types.
 */
public final class ItemViewHolder extends BaseViewHolder<View> {
	public ItemViewHolder(View itemView) {
		super(itemView);
	}

	/** The rank adapters fill the item view themselves, so there is nothing to bind here. */
	@Override
	public void bind(int position, View data) {
	}
}
