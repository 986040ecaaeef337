/*
 * Binds the home layout with no variables or observed fields. The public constructor has
 * mapBindings fill a five-slot array, and the private one passes every slot to HomeBaseBinding. It
 * then clears the container's tag, tags root with this binding and calls invalidateAll, which sets
 * dirtyFlags to 1 until executeBindings zeroes it.
 */
package app.databinding2;

import binding.BindingTags;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.module.home.HomeViewPager;
import com.live.videochat.module.luckdraw.LotteryEntryView;
import com.live.videochat.ui.widgets.BottomBar;
import com.live.videochat.ui.widgets.CountDownView;


public class HomeBinding extends HomeBaseBinding {
  // view id -> index in the mapped bindings array
  public static final SparseIntArray viewIds = new SparseIntArray();
  // -1 marks every binding as pending
  public long dirtyFlags = -1L;
  public HomeBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
  }
  private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the FrameLayout container, which this class keeps only through the base field. The
    // others follow viewIds and are passed in the base's parameter order: 2 bottom_bar, 3 cdv, 1
    // home_vp, 4 lottery.
    super(bindingComponent, root, 0, (BottomBar) bindings[2], (CountDownView) bindings[3], (HomeViewPager) bindings[1], (LotteryEntryView) bindings[4], (FrameLayout) bindings[0]);
    // This must run after super, since container is assigned there.
    this.container.setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
  static {
    viewIds.put(R.id.home_vp, 1 );
    viewIds.put(R.id.bottom_bar, 2 );
    viewIds.put(R.id.cdv, 3 );
    viewIds.put(R.id.lottery, 4 );
  }
}
