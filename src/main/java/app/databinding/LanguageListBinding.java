/*
 * Resolves the list layout's close image and ListView by id, hands them to LanguageListBaseBinding
 * and attaches itself to the root view. Nothing is bound from data: invalidateAll sets the dirty
 * flag and executeBindings clears it.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.databinding.DataBindingComponent;

import com.live.videochat.india.R;

public final class LanguageListBinding extends LanguageListBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    // ll_language_list is slot 1, iv_close slot 2; slot 0 is read as the root FrameLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_language_list, 1);
    sViewsWithIds.put(R.id.iv_close, 2);
  }

  // Non-zero while a rebind is pending
  public long mDirtyFlags = -1L;

  public LanguageListBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots in total.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private LanguageListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Parameter order is the reverse of slot order: slot 2 becomes closeImage, slot 1
    // languageList.
    super(bindingComponent, root, (ImageView) bindings[2], (ListView) bindings[1]);
    ((FrameLayout) bindings[0]).setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    return true;
  }

  @Override
  public final void executeBindings() {
    // Only resets the flag; with no variables there is nothing to push into views, and
    // hasPendingBindings turns false.
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }
}
