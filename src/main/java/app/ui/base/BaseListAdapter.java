/*
 * Adapter base whose row count is the size of its public items list.
 */
package app.ui.base;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T, Vh extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<Vh> {

    public ArrayList<T> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Replaces all rows and rebinds every one; a null datas throws after the clear.
     */
    public final void setItems(List<T> datas) {
        items.clear();
        items.addAll(datas);
        notifyDataSetChanged();
    }
}
