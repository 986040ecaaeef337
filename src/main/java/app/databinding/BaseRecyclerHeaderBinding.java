/*
 * Base binding that holds an included message item binding, a recycler and a title view, all set
 * once by a subclass, plus two public Long fields.
 */
package app.databinding;

import app.databinding2.MessageItemBinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerHeaderBinding extends ViewDataBinding {
    public Long value;


    public final MessageItemBinding itemBinding;
    public final RecyclerView recycler;
    public final TextView titleView;
    public Long mBoundValue;

    public BaseRecyclerHeaderBinding(Object bindingComponent, View root, MessageItemBinding itemBinding, RecyclerView recyclerView, TextView titleView) {
        // Reserves one observable local-field slot (id 0) for a subclass to register.
        super(bindingComponent, root, 1);
        this.itemBinding = itemBinding;
        recycler = recyclerView;
        this.titleView = titleView;
    }
}
