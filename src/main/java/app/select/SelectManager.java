/*
 * Tracks selected adapter positions in a set and refreshes changed rows through the adapter.
 * select asks the filter first and returns false if the filter refuses. Mode 1 keeps at most one
 * position, and mode 2 adds to a growing set.
 */
package app.select;

import java.util.HashSet;
import java.util.Iterator;

import adapter.ItemAdapter;

public final class SelectManager {

    public int mode;
    public ItemAdapter adapter;
    public SelectFilter filter;

    public HashSet<Integer> selectedPositions = new HashSet<>();

    public interface SelectFilter {

        boolean canSelect(int position);
    }

    public SelectManager(int mode, ItemAdapter adapter, SelectFilter filter) {
        this.mode = mode;
        this.adapter = adapter;
        this.filter = filter;
    }

    public final boolean select(int position) {
        if (!this.filter.canSelect(position)) return false;
        switch (this.mode) {
            case 1:
                // single selection: clear the previous one first
                if (selectedPositions.size() > 1) {
                    throw new IllegalArgumentException("selected size can not over 1 in Single mode");
                }
                // Example: with {3} selected, choosing 5 removes 3, refreshes row 3, then adds 5
                // and refreshes row 5.
                Iterator<Integer> iterator = selectedPositions.iterator();
                while (iterator.hasNext()) {
                    int pos = iterator.next();
                    // Removing through the iterator avoids a ConcurrentModificationException while
                    // the set is being walked.
                    iterator.remove();
                    adapter.notifyItemChanged(pos);
                }
                selectedPositions.add(position);
                adapter.notifyItemChanged(position);
                break;
            case 2:
                // multiple selection
                selectedPositions.add(position);
                // Selecting a position already in the set leaves the set unchanged but still
                // refreshes that row.
                adapter.notifyItemChanged(position);
                break;
            default:
                break;
        }
        return true;
    }
}
