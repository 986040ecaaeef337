/*
 * Holds the views of a list screen with a title, an included binding, a progress bar, a recycler
 * and a hint text. While constructing, it gives the included binding a back-reference to this one.
 * Subclasses supply setItem, which receives the Long kept in item.
 */
package app.databinding2;


import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HeaderListBinding extends ViewDataBinding {

    public final TextView titleView;
    public final BindingViewModel viewModel;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final TextView hintView;
    /**
     * Not final and starts as null, so any code reading it must allow for an unset value.
     */
    public Long item;

    public HeaderListBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView, BindingViewModel viewModel, ProgressBar progressBar, RecyclerView recyclerView, TextView hintView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.viewModel = viewModel;
        // The included binding may be null. When present, its mContainingBinding is set to this binding.
        if (this.viewModel != null) {
            this.viewModel.mContainingBinding = this;
        }

        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.hintView = hintView;
    }


    public abstract void setItem(Long value);

}
