package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.support.BindingTagKeys;
import com.live.videochat.india.R;

public class ConfirmLayoutBinding extends ButtonContainerBinding {
   // views other parts' screens reach by id
   public View learnMoreButton;

  public static  final SparseIntArray sViewsWithIds = new SparseIntArray();

  // Pending rebind flags; -1 until the first invalidateAll().
  public long mDirtyFlags = -1L;
  /** The names the VIP dialog uses: the error panel is this layout's root, its retry button the confirm button. */
  public final View errorView;
  public final Button retryButton;

  static {
      // The confirm button is in slot 1 and the root container is in slot 0, so the bindings array
      // has size 2.
      sViewsWithIds.put(R.id.confirm, 1);
  }

    public ConfirmLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
  private ConfirmLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[1]
        , (LinearLayout) bindings[0]
        );
    // The recharge offer's error page registers it as the VIP dialog registers retryButton: the
    // confirm button (other payment methods), which both dialogs' onClick handle.
    this.learnMoreButton = (Button) bindings[1];
    this.errorView = (LinearLayout) bindings[0];
    this.retryButton = (Button) bindings[1];
    this.container.setTag(null);
    root.setTag(BindingTagKeys.dataBinding, this);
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
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every id even though no variable is stored, so no variable is ever
    // rejected.
    return true;
  }


  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Nothing is bound, so a rebind only clears the pending flag.
        mDirtyFlags = 0x0L;
    }
  }

}
