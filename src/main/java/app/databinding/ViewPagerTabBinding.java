/*
 * Binds a layout with a view pager and a tab layout, passing both to the parent binding in
 * tabs-then-pager order, and stores no variables. The constructor schedules one pass, and that
 * pass only clears the dirty flags.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.tabs.TabLayout;
import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.rtlviewpager.RtlViewPager;

public final class ViewPagerTabBinding extends TabPagerBinding {
  public static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.view_pager, 1);
    viewsWithIds.put(R.id.tab_layout, 2);
  }

  public long dirtyFlags = -1;

  public ViewPagerTabBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots: 0 is the root linear layout, 1 is the pager and 2 is the tabs, as viewsWithIds
    // maps them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, ViewPagerTabBinding.viewsWithIds));
  }

  private ViewPagerTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (TabLayout) bindings[2], (RtlViewPager) bindings[1]);

    ((LinearLayout) bindings[0]).setTag(null);
    // Stores this binding on the root under the dataBinding tag key, so it can be looked up from
    // the view.
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
      // Accepts every id without storing anything.
      return true;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}
