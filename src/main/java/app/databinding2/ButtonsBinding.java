package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.ui.permission.PermissionItem;

import lib.databinding.res.BindingIds;

public class ButtonsBinding extends ButtonsBaseBinding {
  // views
  public final CardView cardView;

  public final TextView countText;

  public ButtonsBinding(DataBindingComponent bindingComponent, View root) {
    // Slot 0 is the card, 1 the count label, and 2 and 3 the buttons, matching the casts in the
    // private constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
  }
  private ButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        ,(Button) bindings[2]
        ,(Button) bindings[3]
        );
    this.firstButton.setTag(null);
    this.secondButton.setTag(null);
    this.cardView = (CardView) bindings[0];
    this.cardView.setTag(null);
    this.countText = (TextView) bindings[1];
    this.countText.setTag(null);
    root.setTag(BindingIds.dataBinding, this);
    // The field initializer has already set every dirty bit; this call replaces them with only the
    // all-fields bit 0x4 and queues the first bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Unknown ids return false, so the caller can tell that this layout does not use the variable.
    if (52 == variableId) {
      setViewModel((PermissionItem) variable);
    }
    else if (50 == variableId) {
      setClickListener((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(PermissionItem viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(52);
    super.requestRebind();
  }
  @Override
  public void setClickListener(View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(50);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    PermissionItem viewModel = this.viewModel;
    int viewModelTitleRes = 0;
    View.OnClickListener clickListener = this.clickListener;

    // 0x5 combines the viewModel bit with the all-fields bit, so titleRes is read after
    // setViewModel or invalidateAll; it stays 0 when viewModel is null.
    if ((dirtyFlags & 0x5L) !=0 ) {
        if (viewModel != null) {
            // read viewModel.titleRes
            viewModelTitleRes = viewModel.titleRes;
        }
    }
    // 0x6 is the listener bit plus the all-fields bit: after only setClickListener the flags are
    // 0x2, which passes here but fails 0x5, so the label is left alone.
    if ((dirtyFlags & 0x6L) !=0 ) {
        this.firstButton.setOnClickListener(clickListener);
        this.secondButton.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x5L) !=0 ) {
        this.countText.setText(viewModelTitleRes);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      fed index for view variable name `viewModel`
      fed flag 0 = 0x1 (1)
      fed index for view variable name `clickListener`
      fed flag 1 = 0x2 (2)
      flag mapping end
  */
}
