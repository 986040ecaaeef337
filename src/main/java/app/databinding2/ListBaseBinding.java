/*
 * Same list-screen view holder as HeaderListBinding minus the title view, with the included
 * binding linked back to this one when non-null. ToolbarListBinding extends it, fills the views
 * from its mapped array and writes item through its setItem.
 */
package app.databinding2;


import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBaseBinding extends ViewDataBinding {

    public final BindingViewModel viewModel;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final TextView hintView;
    /**
     * Written by ToolbarListBinding.setItem and read by its executeBindings; null is allowed and
     * is shown as 0.
     */
    public Long item;

    public ListBaseBinding(Object bindingComponent, View root, int localFieldCount, BindingViewModel viewModel, ProgressBar progressBar, RecyclerView recyclerView, TextView hintView) {
        super(bindingComponent, root, localFieldCount);
        this.viewModel = viewModel;
        // The included binding may be null. When present, its mContainingBinding is set to this binding.
        if (this.viewModel != null) {
            this.viewModel.mContainingBinding = this;
        }

        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.hintView = hintView;
    }

}
