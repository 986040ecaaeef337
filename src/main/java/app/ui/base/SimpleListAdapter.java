/*
 * Adapter base sized by its public items list; callers change items and must notify the adapter
 * themselves.
 */
package app.ui.base;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class SimpleListAdapter<T, Vh extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<Vh> {

    public ArrayList<T> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

}
