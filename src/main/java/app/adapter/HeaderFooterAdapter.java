/*
 * RecyclerView adapter that shows header holders, then the items, then an optional fixed footer
 * view. The view type encodes each row: -2 minus the header index for headers, -1 for the footer,
 * or else the index of the first ItemType matching the item. onCreateViewHolder decodes that
 * number, and onBindViewHolder binds only item rows.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class HeaderFooterAdapter<S extends BaseHolder<T>, T> extends RecyclerView.Adapter {

	public List<ItemType<S>> itemTypes;
	public FooterHolder footer;

	/** Headers before {@link #items} */
	public ArrayList headers;
	/** Item models */
	public List<Object> items;

	/**
	 * @param footerView can be {@code null}
	 */
	public HeaderFooterAdapter(List<ItemType<S>> itemTypes, View footerView) {
		this.itemTypes = itemTypes;
		if (footerView != null) {
			footer = new FooterHolder(footerView);
		}
		headers = new ArrayList<>();
	}

	@Override
	public int getItemCount() {
		// A null or empty item list shows nothing, headers and footer included.
		if (items == null || items.size() == 0) return 0;
		return headers.size()
				+ items.size()
				+ (footer != null ? 1 : 0);
	}

	@Override
	public int getItemViewType(int position) {

		if (position < headers.size()) return -2 - position;

		if (footer != null && position == getItemCount() - 1) return -1;

		Object item = items.get(position - headers.size());

		for (int i = 0; i < itemTypes.size(); i++) {
			if (itemTypes.get(i).matches(item)) return i;
		}
		return 0;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Header rows return the stored header holder itself rather than inflating a new one.
		if (viewType <= -2)
			return (BaseHolder) headers.get(-2 - viewType);
		else
			return viewType == -1 ? footer : itemTypes.get(viewType).createViewHolder(parent);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (getItemViewType(position) <= -2) return;
		if (getItemViewType(position) == -1) return;

		// With two headers, row 3 binds items[1] at index 1.
		position -= headers.size(); // skip the headers
		((S) holder).bindItem(position, (T) items.get(position));
	}
}
