package app.view.holder;

import android.view.View;

import app.ui.base.BaseViewHolder;

/**
 * Wraps any View; the rank adapters cast itemView back to their concrete types.
 */
public final class ItemViewHolder extends BaseViewHolder<View> {
	public ItemViewHolder(View itemView) {
		super(itemView);
	}
}
