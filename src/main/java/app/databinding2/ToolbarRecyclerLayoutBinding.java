/*
 * Holds the included toolbar binding, progress bar, list and title text of the layout plus the
 * count value, and leaves setCount to the concrete binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ToolbarRecyclerLayoutBinding extends ViewDataBinding {

    public final  BindingViewModel layoutToolbar;
    public final  ProgressBar progressBar;
    public final  RecyclerView recyclerView;
    public final TextView titleText;

    public Long count;

    public ToolbarRecyclerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , BindingViewModel layoutToolbar, ProgressBar progressBar, RecyclerView recyclerView
            , TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);

        this.layoutToolbar = layoutToolbar;

        // Linking the included binding back to this one routes its rebind requests through the
        // containing binding. The null check lets the constructor accept a missing include.
        if (this.layoutToolbar != null) {
            this.layoutToolbar.mContainingBinding = this;
        }

        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.titleText = textView;
    }

    public abstract void setCount(Long count);
}
