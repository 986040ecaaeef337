/*
 * Holds a ready-made view whose bindItem does nothing, leaving the view as given.
 */
package app.adapter;

import android.view.View;

public final class PlaceholderHolder extends BaseHolder<Object> {
	public PlaceholderHolder(View itemView) { super(itemView); }

	@Override
	public void bindItem(int position, Object item) {
		// Nothing to do
	}
}
