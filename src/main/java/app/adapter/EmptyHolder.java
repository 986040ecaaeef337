/*
 * Holds a ready-made view; binding an item leaves it unchanged.
 */
package app.adapter;

import android.view.View;

public final class EmptyHolder extends BaseHolder<Object> {
	public EmptyHolder(View itemView) { super(itemView); }

	@Override
	public void bindItem(int position, Object item) {
		// Nothing to do
	}
}
