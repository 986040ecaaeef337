package app.base.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for a list row that is one custom view; {@link #view} is that view with its own type,
 * so adapters can bind it without casting itemView.
 */
public class ViewItemHolder<V extends View> extends RecyclerView.ViewHolder {

    public final V view;

    public ViewItemHolder(V itemView) {
        super(itemView);
        this.view = itemView;
    }
}
