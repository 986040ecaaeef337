/*
 * Binds a payment sheet layout that has no data variables. The constructor maps eleven id-named
 * views into slots 1 to 11 and the root into slot 0, passes them to the base in the base's
 * parameter order, and sets the single dirty bit. executeBindings only clears that bit, so all
 * display work is left to code that uses the exposed views.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.india.R;

import lib.databinding.res.BindingIds;

public class MultiPaymentBinding extends MultiPaymentBaseBinding {
  public static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    // These slot numbers are the indices read back in the private constructor; each id must be
    // unique and below the array size of 12 given to mapBindings.
    viewsWithIds.put(R.id.iv_close, 1);
    viewsWithIds.put(R.id.tv_title, 2);
    viewsWithIds.put(R.id.view_switcher, 3);
    viewsWithIds.put(R.id.recycler_view, 4);
    viewsWithIds.put(R.id.multi_payment_progress_bar, 5);
    viewsWithIds.put(R.id.second, 6);
    viewsWithIds.put(R.id.progress_bar, 7);
    viewsWithIds.put(R.id.gpay_container, 8);
    viewsWithIds.put(R.id.iv_gpay_logo, 9);
    viewsWithIds.put(R.id.tv_price, 10);
    viewsWithIds.put(R.id.gpay_recycler, 11);
  }

  // views
  public final RelativeLayout rootLayout;

  public MultiPaymentBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, MultiPaymentBinding.viewsWithIds));
  }
  private MultiPaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order follows the base parameters, not the slot numbers: gpayContainer is slot 8 and
    // gpayRecycler slot 11, and both come ahead of closeIcon at slot 1.
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[8]
        , (RecyclerView) bindings[11]
        , (ImageView) bindings[1]
        , (ImageView) bindings[9]
        , (ProgressBar) bindings[5]
        , (ProgressBar) bindings[7]
        , (RecyclerView) bindings[4]
        , (FrameLayout) bindings[6]
        , (TextView) bindings[10]
        , (TextView) bindings[2]
        , (ViewSwitcher) bindings[3]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    // Only the root's binding tag is cleared; the id-mapped views are found by id and are left as
    // they are.
    this.rootLayout.setTag(null);
    root.setTag(BindingIds.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x1L;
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
      return true;
  }


  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
