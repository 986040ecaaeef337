/*
 * Binds a report screen made of a toolbar, a content layout, an index list, an empty view, a pager
 * and a text view. The constructor maps seven views, clears the lookup tags on the root and the
 * pager, and requests a rebind. In executeBindings, the pager's left and right padding are both
 * set to the screen margin from ItemSizes.
 */
package app.databinding;

import adapters.ViewBindings;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.EmptyView;

import app.ui.dimen.ItemSizes;

/**
 * This binding has no variables. Its only dirty bit, 1, comes from invalidateAll(), so the padding is applied
 * once per full rebind.
 */
public final class ReportBinding extends EmptyRecyclerPagerBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    // Slots 2 to 6 are found by id. Slot 1 is the pager and slot 0 is the root. The toolbar (slot
    // 2) and the content layout (slot 3) are mapped but not passed to the base class.
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.report_content_layout, 3);
    sViewsWithIds.put(R.id.index_list, 4);
    sViewsWithIds.put(R.id.empty_view, 5);
    sViewsWithIds.put(R.id.tv_garrimex, 6);
  }

  public ReportBinding(DataBindingComponent container, View root) {
    this(container, root, ViewDataBinding.mapBindings(container, root, 7, null, sViewsWithIds));
  }

  private ReportBinding(DataBindingComponent container, View root, Object[] dataBinding) {
    super(container, root,
        (EmptyView) dataBinding[5],
        (RecyclerView) dataBinding[4],
        (ViewPager) dataBinding[1],
        (TextView) dataBinding[6]);
    final LinearLayout castTag0 = (LinearLayout) dataBinding[0];
    castTag0.setTag(null);
    // Only the root and the pager carried lookup tags, so only those two are cleared.
    this.viewPager.setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    final long dirtyFlag;
    synchronized(this) {
      dirtyFlag = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    final int viewPagerPaddingRight;
    final int viewPagerPaddingLeft;
    // Both sides get the same value from getMarginFromScreen, so the pager's content is inset by
    // the same amount on each side.
    if ((dirtyFlag & 1) != 0) {
      viewPagerPaddingLeft = ItemSizes.getMarginFromScreen();
      viewPagerPaddingRight = ItemSizes.getMarginFromScreen();
    } else {
      // These zeros are never applied, because the padding setters below check the same bit.
      viewPagerPaddingRight = 0;
      viewPagerPaddingLeft = 0;
    }
    if ((dirtyFlag & 1) != 0) {
      ViewBindings.setPaddingLeft(viewPager, viewPagerPaddingLeft);
      ViewBindings.setPaddingRight(viewPager, viewPagerPaddingRight);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return this.mDirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(final int variableId, final Object variableValue) {
    boolean variableSet = true;
    // Returns true for any id while storing nothing.
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    return false;
  }
}
