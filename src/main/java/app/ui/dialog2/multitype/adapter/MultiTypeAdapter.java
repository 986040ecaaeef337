package app.ui.dialog2.multitype.adapter;

import java.util.ArrayList;
import java.util.List;

import adapter.ItemAdapter;

/**
 * The multi-type list adapter the screens use: item classes registered with their binders
 * (chat's adapter.ItemAdapter does the work), plus the list helpers callers name.
 */
public class MultiTypeAdapter extends ItemAdapter {

    public MultiTypeAdapter() {
        super();
    }

    public MultiTypeAdapter(List items) {
        super(items);
    }

    public List getItems() {
        if (items == null) {
            items = new ArrayList();
        }
        return items;
    }

    public int getCount() {
        return items == null ? 0 : items.size();
    }

    /** Redraws every row. */
    public void refresh() {
        notifyDataSetChanged();
    }

    /** Redraws the row at the position; a position past the end means a row was added there. */
    public void notifyItem(int position) {
        if (position >= 0 && position < getCount()) {
            notifyItemChanged(position);
        } else {
            notifyItemInserted(Math.max(0, getCount() - 1));
        }
    }
}
