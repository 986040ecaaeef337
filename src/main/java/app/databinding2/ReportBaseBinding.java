/*
 * Holds the report screen's empty view, index list, content container, pager, toolbar and a text
 * view named tvGarrimex. The constructor passes the binding component, root and local field count
 * to ViewDataBinding and stores each view once in a final field. A subclass supplies the views
 * from its mapped view array.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.live.videochat.ui.widgets.EmptyView;
import com.live.videochat.ui.widgets.Toolbar;

public abstract class ReportBaseBinding extends ViewDataBinding {
  public final EmptyView emptyView;

  public final RecyclerView indexList;

  public final FrameLayout reportContentLayout;

  public final ViewPager viewPager;

  public final Toolbar toolbar;

  public final TextView tvGarrimex;

  public ReportBaseBinding(Object bindingComponent, View root, int localFieldCount,
      EmptyView emptyView, RecyclerView indexList, FrameLayout reportContentLayout,
      ViewPager viewPager, Toolbar toolbar, TextView tvGarrimex) {
    super(bindingComponent, root, localFieldCount);
    this.emptyView = emptyView;
    this.indexList = indexList;
    this.reportContentLayout = reportContentLayout;
    this.viewPager = viewPager;
    this.toolbar = toolbar;
    this.tvGarrimex = tvGarrimex;
  }
}
