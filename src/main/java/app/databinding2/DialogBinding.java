/*
 * Binds a dialog layout whose title, subtitle and footer views show CharSequence values, and which
 * includes a button layout that has its own binding. Setters store the text, set one dirty bit
 * each and request a rebind. executeBindings clears the bits under the lock, writes only the text
 * views whose bit or the all-fields bit is set, and then has the included binding run its pending
 * bindings. invalidateAll and hasPendingBindings also reach into the included binding, so the two
 * are refreshed and reported together.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

import adapters.TextBindingAdapter;
import lib.databinding.res.BindingIds;

public class DialogBinding extends DialogBaseBinding {
  public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(6);

  public static final SparseIntArray viewsWithIds;

  static {
    // Slot 1, the content layout, contains the include of dialog_btn_layout, whose binding lands
    // in slot 5 of the six-slot array.
    includedLayouts.setIncludes(1, new String[] {"dialog_btn_layout"},new int[] {5}, new int[] {R.layout.dialog_btn_layout});
    // No views are mapped by id alone; every slot is filled from binding tags or from the include.
    viewsWithIds = null;
  }

  // views
  public final LinearLayout rootLayout;

  public DialogBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, DialogBinding.includedLayouts, DialogBinding.viewsWithIds));
  }
  private DialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 makes the included button binding observable as local field 0,
    // which onFieldChange handles.
    super(bindingComponent, root, 1
        , (AbstractCouponActionBinding) bindings[5]
        , (LinearLayout) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        );
    this.contentLayout.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.footerView.setTag(null);
    this.subtitleView.setTag(null);
    this.titleView.setTag(null);
    root.setTag(BindingIds.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x10L;
    }
    // The included binding is reset as well, so a full invalidate also rebinds the views in the
    // included button layout.
    buttonsBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (buttonsBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (10 == variableId) {
      setSubtitle((CharSequence) variable);
    }
    else if (14 == variableId) {
      setFooter((CharSequence) variable);
    }
    else if (70 == variableId) {
      setTitle((CharSequence) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setSubtitle(CharSequence subtitle) {
    this.subtitleText = subtitle;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }
  @Override
  public void setFooter(CharSequence footer) {
    this.footerText = footer;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }
  @Override
  public void setTitle(CharSequence title) {
    this.titleText = title;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(70);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            AbstractCouponActionBinding changedBinding = (AbstractCouponActionBinding) object;
            return onChangeButtonsBinding(fieldId);
    }
    return false;
  }
  public final boolean onChangeButtonsBinding(int fieldId) {
      // Only field id 0 marks the include as changed with bit 0x1; other ids return false and
      // leave the flags untouched.
      if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
      }
      return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.CharSequence title = this.titleText;
    java.lang.CharSequence subtitle = this.subtitleText;
    java.lang.CharSequence footer = this.footerText;

    // 0x18 is the footer bit 0x8 plus the all-fields bit 0x10. After only setTitle the flags are
    // 0x2, which passes 0x12 below but neither this mask nor 0x14.
    if ((dirtyFlags & 0x18L) !=0 ) {
        TextBindingAdapter.setText(this.footerView, footer);
    }
    if ((dirtyFlags & 0x14L) !=0 ) {
        TextBindingAdapter.setText(this.subtitleView, subtitle);
    }
    if ((dirtyFlags & 0x12L) !=0 ) {
        TextBindingAdapter.setText(this.titleView, title);
    }
        // This runs regardless of the flags, so the included buttons are bound in the same pass as
        // the dialog.
        buttonsBinding.executePendingBindings();
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      fed index for view variable name `buttonsBinding`
      fed flag 0 = 0x1 (1)
      fed index for view variable name `title`
      fed flag 1 = 0x2 (2)
      fed index for view variable name `subtitle`
      fed flag 2 = 0x4 (4)
      fed index for view variable name `footer`
      fed flag 3 = 0x8 (8)
      flag mapping end
  */
}
