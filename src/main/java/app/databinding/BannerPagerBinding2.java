/*
 * Binds a banner layout whose root frame holds an RtlViewPager and a CircleIndicator, and hands
 * both views to PagerBinding. The public constructor walks the inflated tree with mapBindings. The
 * private constructor then clears the root's tag, stores itself on the root and marks everything
 * dirty. There are no variables or observed fields, so a rebind only resets dirtyFlags.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.rtlviewpager.RtlViewPager;

import me.relex.circleindicator.CircleIndicator;

public final class BannerPagerBinding2 extends PagerBinding {

   public static final SparseIntArray viewIdMap = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      // Array slots are 0 for the root, 1 for the pager and 2 for the indicator; the 3 passed to
      // mapBindings is that slot count.
      viewIdMap.put(R.id.view_pager, 1);
      viewIdMap.put(R.id.ci_indicator, 2);
   }

   public BannerPagerBinding2(DataBindingComponent component, View root) {
       this(component, root, ViewDataBinding.mapBindings(component, root, 3, (ViewDataBinding.IncludedLayouts)null, viewIdMap));
   }

   private BannerPagerBinding2(DataBindingComponent component, View root, Object[] bindings) {
       super(component, root, (CircleIndicator)bindings[2], (RtlViewPager)bindings[1]);
      ((FrameLayout)bindings[0]).setTag((Object)null);
      root.setTag(BindingTags.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      return true;
   }
}
