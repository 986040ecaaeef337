package ui.recycler.footer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Basic {@link RecyclerView.ViewHolder} use with {@link RecyclerView.Adapter}.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    /**
     * View constructer
     * @param itemView item view
     */
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * @param parent item parent
     * @param layoutRes item layout
     */
    public BaseViewHolder(ViewGroup parent, int layoutRes) {
        // Inflated with attachToRoot false, since RecyclerView attaches item views itself.
        super(LayoutInflater.from(parent.getContext())
            .inflate(layoutRes, parent, false));
    }

    /**
     * Use data to modify a {@link #itemView}
     *
     * @param position position
     * @param data a data use to modify
     */
    public abstract void bind(int position, T data);

}
