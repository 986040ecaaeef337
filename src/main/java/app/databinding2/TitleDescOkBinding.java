/*
 * Binds a four-slot layout with a title, a description and an ok view to TripleTextBaseBinding.
 * mapBindings fills slots 0 to 3; the constructor passes slots 2, 1 and 3 as description, title
 * and ok, and keeps the root FrameLayout from slot 0. The layout has no variables, so
 * executeBindings only clears the single dirty bit that invalidateAll sets.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.BindingTags;

import com.live.videochat.india.R;

public class TitleDescOkBinding extends TripleTextBaseBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  public final FrameLayout rootLayout;

  public TitleDescOkBinding(@NonNull DataBindingComponent component, @NonNull View root) {
    // The count of 4 covers the root at slot 0 plus the three ids in sViewsWithIds. An id mapped
    // to a higher slot would need this number raised.
    this(component, root, mapBindings(component, root, 4, null, sViewsWithIds));
  }

  private TitleDescOkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // descText gets slot 2 (tv_desc), titleText slot 1 (tv_title) and okText slot 3 (view_ok).
    super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[3]);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.tv_desc, 2);
    sViewsWithIds.put(R.id.view_ok, 3);
  }
}
