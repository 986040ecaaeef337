/*
 * Attaches one click listener to two buttons and an image view in a title-and-description layout.
 * setClickListener, called directly or through setVariable with id 49, stores the listener, sets
 * dirty bit 0x1, notifies id 49 and requests a rebind. invalidateAll sets bit 0x2. executeBindings
 * takes and clears the flags under the lock, and when either bit is set it gives all three views
 * the stored listener, so the same listener receives clicks from each of them.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class TitleDescriptionBinding extends ButtonClickBinding {
  /**
   * 0x1 means the listener changed and 0x2 means full invalidation. Starting at -1 keeps the
   * binding pending until the constructor's invalidateAll sets 2.
   */
  public long dirtyFlags = -1;

  public TitleDescriptionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: slot 0 is the root ConstraintLayout, slots 4 to 6 come from viewIndexes, and
    // slots 1 to 3 are the clickable views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIndexes));
  }

  private TitleDescriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 goes to the base first and slot 2 third, following the base's parameter order rather
    // than slot order.
    super(bindingComponent, root, (Button) bindings[3], (ImageView) bindings[1], (Button) bindings[2], (ConstraintLayout) bindings[5], (TextView) bindings[6]);
    // the root FrameLayout is mapped but not kept as a field
    FrameLayout rootLayout = (FrameLayout) bindings[4];
    this.button.setTag(null);
    this.imageView.setTag(null);
    this.secondButton.setTag(null);

    ((ConstraintLayout) bindings[0]).setTag(null);

    root.setTag(BindingTags.dataBinding, this);
    // With no listener set yet, the first pass passes null to setOnClickListener on all three
    // views.
    invalidateAll();
  }

  public static final SparseIntArray viewIndexes = new SparseIntArray();

  static {
    viewIndexes.put(R.id.root, 4);
    viewIndexes.put(R.id.title_root, 5);
    viewIndexes.put(R.id.tv_description, 6);
  }

  @Override
  public final void setClickListener(@Nullable OnClickListener clickListener) {
    // The field is written before the dirty bit is set, and the pass that reads it is only
    // scheduled afterwards by requestRebind.
    this.clickListener = clickListener;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(49);
    requestRebind();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared in one locked step, so a listener change during the pass sets
    // 0x1 again instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Read once so all three views get the same listener even if it is replaced during the pass.
    OnClickListener clickListener = this.clickListener;
        // Either bit rebinds all three views; a null listener is passed through unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
          this.button.setOnClickListener(clickListener);
          this.imageView.setOnClickListener(clickListener);
          this.secondButton.setOnClickListener(clickListener);
        }
  }
  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 49 is routed through setClickListener, so dirty marking and notification match a direct
    // call; any other id returns false.
    if (49 == variableId) {
      setClickListener((OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
