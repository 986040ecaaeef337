/*
 * Abstract data-binding base for a refreshable list screen. It keeps a TipsView, a RecyclerView
 * and a SmartRefreshLayout as final fields, passed in that order by the subclass constructor, with
 * zero observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.ui.widgets.TipsView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class TipsListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final TipsView tipsView;

    public TipsListBinding(final Object o, final View view, final TipsView tipsView, final RecyclerView recyclerView, final SmartRefreshLayout refreshLayout) {
        super(o, view, 0);
        this.tipsView = tipsView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
