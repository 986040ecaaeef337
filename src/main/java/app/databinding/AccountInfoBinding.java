/*
 * Sets four caption labels of an account-info layout to localized strings with a colon appended.
 * The public constructor has mapBindings collect the layout's views into an 18-slot array, and the
 * private constructor hands each slot to the base class or to a label field. invalidateAll sets
 * the single dirty bit and requests a rebind. executeBindings then consumes that bit and writes
 * the captions. No variables or observable fields are bound, so nothing marks the binding dirty
 * again except another invalidateAll.
 */
package app.databinding;

import adapters.TextBindingAdapter;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class AccountInfoBinding extends AccountInfoBindingBase {
  /**
   * Only bit 0x1 is ever read. Starting at -1 makes the binding count as pending until
   * invalidateAll narrows the value to 1.
   */
  public long dirtyFlags = -1;

  public AccountInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 18 is the slot count: slot 0 is the root ConstraintLayout and 17 is the highest index in
    // viewIndexes.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, viewIndexes));
  }

  private AccountInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots reach the base in its parameter order, not slot order. For example, tvReport is slot
    // 13 but is passed after slots 14 and 15, so changing viewIndexes requires matching edits
    // here.
    super(bindingComponent, root, (View) bindings[6], (View) bindings[7], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[5], (View) bindings[8], (View) bindings[9], (TextView) bindings[12], (TextView) bindings[14], (TextView) bindings[15], (TextView) bindings[13], (TextView) bindings[16]);
    // iv_close is mapped but not kept as a field
    ImageView closeIcon = (ImageView) bindings[17];
    this.belongLabel = (TextView) bindings[1];
    this.belongLabel.setTag(null);
    this.reportLabel = (TextView) bindings[2];
    this.reportLabel.setTag(null);
    this.jidLabel = (TextView) bindings[3];
    this.jidLabel.setTag(null);
    this.passwordLabel = (TextView) bindings[4];
    this.passwordLabel.setTag(null);

    ((ConstraintLayout) bindings[0]).setTag(null);

    root.setTag(BindingTags.dataBinding, this);
    // This first invalidateAll schedules the pass that fills the captions. Without it the labels
    // keep their layout text.
    invalidateAll();
  }

  /**
   * Maps view ids to slots 5 to 17. Slots 1 to 4 are the labels that are not looked up by id.
   */
  public static final SparseIntArray viewIndexes = new SparseIntArray();

  static {
    viewIndexes.put(R.id.iv_title, 5);
    viewIndexes.put(R.id.bg1, 6);
    viewIndexes.put(R.id.bg2, 7);
    viewIndexes.put(net.garrimex.R.id.line1, 8);
    viewIndexes.put(R.id.line2, 9);
    viewIndexes.put(R.id.copy1, 10);
    viewIndexes.put(R.id.copy2, 11);
    viewIndexes.put(R.id.tv_belong, 12);
    viewIndexes.put(R.id.tv_report, 13);
    viewIndexes.put(R.id.tv_id, 14);
    viewIndexes.put(R.id.tv_password, 15);
    viewIndexes.put(R.id.tv_wrong, 16);
    viewIndexes.put(R.id.iv_close, 17);
  }
  @NonNull
  public final TextView belongLabel;
  @NonNull
  public final TextView reportLabel;
  @NonNull
  public final TextView jidLabel;
  @NonNull
  public final TextView passwordLabel;

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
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
    // Flags are copied and cleared in one locked step. An invalidateAll that lands while the views
    // are being written sets the bit again instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
        if ((dirtyFlags & 0x1L) != 0) {
          // Each label takes its Resources from itself and appends a colon, so a resource value X
          // is shown as "X:".
          TextBindingAdapter.setText(this.belongLabel, belongLabel.getResources().getString(R.string.belong) + ":");
          TextBindingAdapter.setText(this.reportLabel, reportLabel.getResources().getString(R.string.report_to) + ":");
          TextBindingAdapter.setText(this.jidLabel, jidLabel.getResources().getString(R.string.my_jid) + ":");
          TextBindingAdapter.setText(this.passwordLabel, passwordLabel.getResources().getString(R.string.user_password) + ":");
        }
  }
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables exist: every id is reported as set and the value is ignored.
    return true;
  }
}
