package app.adapter;

import android.view.ViewGroup;

public interface ItemType<S extends BaseHolder> {
	/** Returns true if this item available as current type */
	boolean matches(Object item);
	/**
	 * Builds a new holder for this type; parent supplies the context and layout params.
	 */
	S createViewHolder(ViewGroup parent);
}
