/*
 * RecyclerView adapter that shows header holders, then the items, then an optional footer row
 * built by footerType. Each view type encodes its row: -2 minus the header index for headers, -1
 * for the footer, or the index of the first ItemType that matches the item, and onCreateViewHolder
 * decodes it. The optional footerCallback is told when the footer holder is created and each time
 * it is bound. Stable ids are enabled, and each row's id is its position.
 */
package app.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter to manage multiple item views
 *
 * @param <S> holder
 * @param <T> item
 */
public final class MultiTypeAdapter<S extends BaseHolder<T>, T> extends RecyclerView.Adapter {

	public List<ItemType<S>> itemTypes;
	public ItemType<S> footerType;
	public FooterCallback<S> footerCallback;

	/** Headers before {@link #items} */
	public ArrayList headers;
	/** Item models */
	public List<Object> items;

	/**
	 * @param footer {@code null} if the footer view is not used
	 */
	public MultiTypeAdapter(List<ItemType<S>> itemTypes, ItemType<S> footer, FooterCallback footerCallback) {
		this.itemTypes = itemTypes;
		footerType = footer;
		this.footerCallback = footerCallback;
		headers = new ArrayList<>();
		setHasStableIds(true);
	}

	@Override
	public int getItemCount() {
		// A null or empty item list hides the headers and footer too.
		if (items == null || items.size() == 0) return 0;
		return headers.size()
				+ items.size()
				+ (footerType != null ? 1 : 0);
	}

	@Override
	public int getItemViewType(int position) {

		if (position < headers.size()) return -2 - position;

		if (footerType != null && position == getItemCount() - 1) return -1;

		int index = position - headers.size();
		if (items.isEmpty()) return 0;

		if (index >= 0 && index < items.size()) {
			Object item = items.get(index);

			for (int i = 0; i < itemTypes.size(); i++) {
				if (itemTypes.get(i).matches(item)) return i;
			}
		}
		// Items that no type matches fall back to the first item type.
		return 0;
	}

	@Override
	public long getItemId(int position) { return position; }

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType <= -2) {
			return (BaseHolder) headers.get(-2 - viewType);
		} else if (viewType == -1) {
			S holder = footerType.createViewHolder(parent);
			if (null != footerCallback) {
				footerCallback.onCreateFooter(holder);
			}
			return holder;
		} else {
			return itemTypes.get(viewType).createViewHolder(parent);
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (getItemViewType(position) <= -2) return;
		if (getItemViewType(position) == -1) {
			S workingHolder = (S) holder;
			// The footer is bound with its adapter position and a null item.
			workingHolder.bindItem(position, null);
			if (null != footerCallback) {
				footerCallback.onFooterUpdate(workingHolder);
			}
		} else {
			position -= headers.size();
			((S) holder).bindItem(position, (T) items.get(position));
		}
	}
}
