/*
 * Receives the adapter position found for a fetched item; when it is in range, it swaps that row
 * for the item and redraws only that row.
 */
package app.activeuser;

import app.databinding2.ListContentBinding;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ItemUpdateConsumer implements Consumer {

    public final ResultConsumer holder;
    public final ActiveUserItem item;

    public ItemUpdateConsumer(ResultConsumer holder, ActiveUserItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void accept(Object o) throws Exception {
        Integer result = (Integer) o;
        if (((ListContentBinding) ActiveUserFragment.getBinding(holder.fragment)).list != null) {
            List list = holder.fragment.binding.list.getAdapter().items;
            // A -1 from PositionLookup, or an index beyond the current list, leaves the list
            // untouched.
            if (result >= 0 && result < list.size()) {
                list.set(result, item);
                holder.fragment.binding.list.notifyPosition(result);
                String logMsg = "notify position " + result;
            } else {
                String logMsg = item.jid;
            }
        }
    }
}
