/*
 * Base type for a list layout binding that holds the empty-state view, the RecyclerView and the
 * SwipeRefreshLayout. All three are set once at construction and exposed as final fields.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.live.videochat.ui.widgets.EmptyDataView;

public abstract class EmptyListBinding extends ViewDataBinding {

    public final EmptyDataView emptyView;

    public final RecyclerView recycleView;

    public final SwipeRefreshLayout srl;

    public EmptyListBinding(Object bindingComponent, View root, int localFieldCount,
                            EmptyDataView emptyView, RecyclerView recycleView, SwipeRefreshLayout srl) {
        super(bindingComponent, root, localFieldCount);
        this.emptyView = emptyView;
        this.recycleView = recycleView;
        this.srl = srl;
    }

}
