/*
 * Keeps the item view under its own type, so binding needs no cast.
 */
package app.ui.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder<T extends View> extends RecyclerView.ViewHolder {

    public T view;

    public ViewHolder(T itemView) {
        super(itemView);
        view = itemView;
    }

}
