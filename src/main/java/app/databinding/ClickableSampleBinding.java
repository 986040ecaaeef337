/*
 * Binds a ClickAction view model to the click listeners of a text view and a second view inherited
 * from the base binding. Bit 0x1 marks a new view model and 0x2 a full refresh. executeBindings
 * wraps the model in one reusable ClickHandler and attaches it to both views, so a click on either
 * calls the model's perform method.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

import action.ClickAction;

public final class ClickableSampleBinding extends ShareSheetBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_sample, 3);
    sViewsWithIds.put(R.id.ll_container, 4);
  }

  /**
   * Cached listener, kept across binds so each rebind only swaps its value.
   */
  public ClickHandler mViewModelClickAction;

  /**
   * All bits are set until the constructor's invalidateAll replaces them with 0x2.
   */
  public long mDirtyFlags = -1L;

  public final TextView textView;

  public ClickableSampleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ClickableSampleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (LinearLayout) bindings[4], (View) bindings[1], (LinearLayout) bindings[3]);
    FrameLayout dialogRoot = (FrameLayout) bindings[0];
    dialogRoot.setTag(null);
    this.textView = (TextView) bindings[2];
    this.textView.setTag(null);
    this.dividerView.setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
        // A full refresh re-attaches listeners for whatever view model is current.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only id 17 is handled; any other id returns false.
    if (17 == variableId) {
        setViewModel((ClickAction) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(@Nullable ClickAction ViewModel) {
    this.viewModel = ViewModel;
    synchronized (this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Stays null when there is no view model, so the listeners below get cleared.
    ClickHandler viewModelClickAction = null;
    ClickAction viewModel = this.viewModel;

    if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
        // the handler is created once and reused
        viewModelClickAction = mViewModelClickAction;
        if (viewModelClickAction == null) {
            viewModelClickAction = new ClickHandler();
            mViewModelClickAction = viewModelClickAction;
        }
        viewModelClickAction.value = viewModel;
    }
    // Example: setViewModel(null) leaves the flags at 0x1; the 0x3 mask matches, and both views
    // get a null listener.
    if ((dirtyFlags & 0x3L) != 0) {
        this.textView.setOnClickListener(viewModelClickAction);
        this.dividerView.setOnClickListener(viewModelClickAction);
    }
  }

  /**
   * Forwards a click to the ClickAction held in value, which executeBindings sets before attaching
   * the handler.
   */
  public static final class ClickHandler implements android.view.View.OnClickListener{
      public ClickAction value;

      @Override
      public void onClick(android.view.View arg0) {
          this.value.perform();
      }
  }
}
