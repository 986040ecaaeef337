/*
 * Base binding that holds the views of a list screen: a content layout, a tips view, a
 * RecyclerView and a SmartRefreshLayout. The constructor forwards the binding component, root and
 * local field count to ViewDataBinding and stores each view. No click handler or variable is kept
 * here.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.ui.widgets.TipsView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class RecyclerRefreshBinding extends ViewDataBinding {
    public final LinearLayout contentLayout;
    public final TipsView tipsView;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    public RecyclerRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout contentLayout, TipsView tipsView, RecyclerView recyclerView,
        SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.tipsView = tipsView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

}
