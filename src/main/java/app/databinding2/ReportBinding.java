/*
 * Binds the report layout; its only bound expression is the ViewPager's horizontal padding. The
 * constructor maps 7 slots, clears the tags on the root and the pager, stores itself on the root
 * and calls invalidateAll. The resulting rebind runs executeBindings, which applies the padding
 * only when bit 0x1 is set. The binding has no variables or observable fields, so a later rebind
 * comes only from another invalidateAll.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.EmptyView;
import com.live.videochat.ui.widgets.Toolbar;

import app.ui.metrics.ChatLayoutConfig;
import bindings.adapter.common.ViewAdapters;
import binding.support.BindingTagKeys;

public class ReportBinding extends ReportBaseBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.report_content_layout, 3);
    sViewsWithIds.put(R.id.index_list, 4);
    sViewsWithIds.put(R.id.empty_view, 5);
    sViewsWithIds.put(R.id.tv_garrimex, 6);
  }
  public final LinearLayout root;

  public ReportBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private ReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The pager is read from slot 1, which sViewsWithIds does not list; the other views come
      // from their ids.
      super(bindingComponent, root, 0
        , (EmptyView) bindings[5]
        , (RecyclerView) bindings[4]
        , (FrameLayout) bindings[3]
        , (ViewPager) bindings[1]
        , (Toolbar) bindings[2]
        , (TextView) bindings[6]
        );
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    this.viewPager.setTag(null);
    root.setTag(BindingTagKeys.dataBinding, this);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag, and it drives the padding update.
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      // left and right padding of the pager follow the screen padding
      this.viewPager.setPadding(ViewAdapters.pixelsToDimensionPixelSize(ChatLayoutConfig.getScreenPadding()), this.viewPager.getPaddingTop(), this.viewPager.getPaddingRight(), this.viewPager.getPaddingBottom());
      // The screen padding is converted again for the right edge. The second setPadding keeps the
      // left value just set and replaces only the right. For example, a padding that converts to
      // 24 px leaves the pager with 24 on both sides and its original top and bottom.
      int paddingRight = ViewAdapters.pixelsToDimensionPixelSize(ChatLayoutConfig.getScreenPadding());
      this.viewPager.setPadding(this.viewPager.getPaddingLeft(), this.viewPager.getPaddingTop(), paddingRight, this.viewPager.getPaddingBottom());
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
