package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the CouponListBinding binding: holds the views its constructor is given and the
 * variables its setters write.
 */
public abstract class AbstractCouponBinding extends ViewDataBinding {

    public Long item;

    public TextView hintView;
    public BindingViewModel viewModel;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public TextView view4;

    protected AbstractCouponBinding(Object bindingComponent, View root, int localFieldCount, TextView hintView, BindingViewModel viewModel, ProgressBar progressBar, RecyclerView recyclerView, TextView view4) {
        super(bindingComponent, root, localFieldCount);
        this.hintView = hintView;
        this.viewModel = viewModel;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.view4 = view4;
    }

    public abstract void setItem(Long item);
}
