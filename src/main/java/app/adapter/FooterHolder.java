/*
 * Holds a ready-made footer view; binding leaves it unchanged.
 */
package app.adapter;

import android.view.View;

public final class FooterHolder extends BaseHolder<Object> {
	public FooterHolder(View itemView) { super(itemView); }

	@Override
	public void bindItem(int position, Object item) {
		// Nothing to do
	}
}
