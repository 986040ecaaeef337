/*
 * Concrete binding for the beauty layout. It maps the inflated view tree into a slot array, casts
 * each slot into the base class fields and registers itself on the root view. No view has a bound
 * expression, so the binding cycle only tracks a dirty flag: invalidateAll sets it and schedules a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is still set.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

import app.call.connect.AbstractLiveCallFragment;
import binding.support.BindingTagKeys;

public class BeautyBinding extends BeautyBaseBinding {
  /**
   * Maps each view id to its slot in the bindings array; slot 0 is not listed and holds the root.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guideline12, 1);
    sViewsWithIds.put(R.id.textView6, 2);
    sViewsWithIds.put(R.id.textView, 3);
    sViewsWithIds.put(R.id.beauty_eye, 4);
    sViewsWithIds.put(R.id.beauty_chin, 5);
    sViewsWithIds.put(R.id.textView2, 6);
    sViewsWithIds.put(R.id.textView3, 7);
    sViewsWithIds.put(R.id.beauty_cheek, 8);
    sViewsWithIds.put(R.id.beauty_rosy, 9);
    sViewsWithIds.put(R.id.textView4, 10);
    sViewsWithIds.put(R.id.beauty_derma_title, 11);
    sViewsWithIds.put(R.id.beauty_white, 12);
    sViewsWithIds.put(R.id.beauty_derma, 13);
    sViewsWithIds.put(R.id.view, 14);
    sViewsWithIds.put(R.id.tv_default, 15);
  }

  public BeautyBinding(DataBindingComponent bindingComponent, View root) {
      // 16 is the slot count: the root plus the 15 ids above.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
  }

  private BeautyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot numbers must match sViewsWithIds. For example, R.id.beauty_cheek maps to 8, so
      // bindings[8] becomes the cheek seek bar. A mismatch would either throw ClassCastException
      // or store the wrong view.
      super(bindingComponent, root, 0
        , (AppCompatSeekBar) bindings[8]
        , (AppCompatSeekBar) bindings[5]
        , (AppCompatSeekBar) bindings[13]
        , (TextView) bindings[11]
        , (AppCompatSeekBar) bindings[4]
        , (AppCompatSeekBar) bindings[9]
        , (AppCompatSeekBar) bindings[12]
        , (Guideline) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[3]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[10]
        , (TextView) bindings[2]
        , (TextView) bindings[15]
        , (View) bindings[14]
        );
    // Clears the root's plain tag, then stores this binding on the root under a keyed tag so it
    // can be found from the view.
    this.root.setTag(null);
    root.setTag(BindingTagKeys.dataBinding, this);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value keeps hasPendingBindings true until executeBindings runs.
        mDirtyFlags = 2;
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
        // Only id 22 is accepted; an object of another type makes the cast throw
        // ClassCastException, while null passes.
        if (22 == variableId) {
      // the variable is accepted but not bound to any view
      AbstractLiveCallFragment fragment = (AbstractLiveCallFragment) variable;
        }        else {
          variableSet = false;
        }
    return variableSet;
  }

  @Override
  public void executeBindings() {
    // Clearing the flag is the whole update; no view value is written.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field is registered, so every change callback reports nothing handled.
    switch (localFieldId) {
      default: 
      return false;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
