/*
 * Abstract data-binding base whose only view is a RecyclerView list; the constructor forwards
 * setup to ViewDataBinding and keeps that view.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractRecyclerBinding extends ViewDataBinding {
    public final RecyclerView rvList;

    public AbstractRecyclerBinding(Object bindingComponent, View root, int localFieldCount
            , RecyclerView rvList
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rvList = rvList;
    }
}
