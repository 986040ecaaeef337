/*
 * Stores an EmptyDataView, a RecyclerView and a SwipeRefreshLayout in final fields as a concrete
 * subclass passes them in; the 0 given to the base class means no observable fields are watched.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.live.videochat.ui.widgets.EmptyDataView;

public abstract class RefreshListBinding extends ViewDataBinding {

   public final EmptyDataView emptyView;
   public final RecyclerView recyclerView;
   public final SwipeRefreshLayout refreshLayout;


   public RefreshListBinding(Object component, View root, EmptyDataView emptyView, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
      super(component, root, 0);
      this.emptyView = emptyView;
      this.recyclerView = recyclerView;
      this.refreshLayout = refreshLayout;
   }
}
