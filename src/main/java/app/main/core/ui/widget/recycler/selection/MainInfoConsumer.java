package app.main.core.ui.widget.recycler.selection;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import adapter.ItemAdapter;

/**
 * Selection state of a selectable list: the selected adapter positions, kept in Single or
 * Multiple mode, with a filter that can refuse a position. Changed rows are redrawn.
 */
public class MainInfoConsumer {

    public interface SelectionFilter {
        boolean canSelect(int pos);
    }

    public final SelectionMode mode;
    public final ItemAdapter adapter;
    public final SelectionFilter filter;

    /** The selected positions; a set, so never duplicated. */
    public final HashSet<Integer> selectedPositions = new HashSet<>();
    /** The same set as selectedPositions (clearing one clears the other). */
    public final Set<Integer> selectedItems = selectedPositions;

    public MainInfoConsumer(SelectionMode mode, ItemAdapter adapter, SelectionFilter filter) {
        this.mode = mode;
        this.adapter = adapter;
        this.filter = filter;
    }

    /**
     * Selects (selected true) or deselects the position. In Single mode selecting clears the
     * previous selection first. Returns false only when the filter refuses the position.
     */
    public boolean select(int pos, boolean selected) {
        if (filter != null && !filter.canSelect(pos)) {
            return false;
        }
        if (!selected) {
            if (selectedPositions.remove(pos)) {
                adapter.notifyItemChanged(pos);
            }
            return true;
        }
        if (mode == SelectionMode.Single) {
            Iterator<Integer> iterator = selectedPositions.iterator();
            while (iterator.hasNext()) {
                int old = iterator.next();
                iterator.remove();
                if (old != pos) {
                    adapter.notifyItemChanged(old);
                }
            }
        }
        selectedPositions.add(pos);
        adapter.notifyItemChanged(pos);
        return true;
    }

    public boolean isSelected(int pos) {
        return selectedPositions.contains(pos);
    }
}
