/*
 * Base RecyclerView view holder that a subclass fills with an item of type T; the second
 * constructor inflates the given layout for the parent without attaching it.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseHolder<T> extends RecyclerView.ViewHolder {

	public BaseHolder(View itemView) { super(itemView); }

	public BaseHolder(ViewGroup parent, int layout) {
		super(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
	}

	public abstract void bindItem(int position, T item);
}
