/*
 * Binds a LinearLayout that holds a CustomTabLayout and a ViewPager, and passes both to
 * GenericBinding. Construction maps the views by id, clears the root's tag, stores this binding on
 * the root and requests a first rebind. There are no variables or observed fields, so
 * executeBindings only clears dirtyFlags.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.CustomTabLayout;

public final class TabViewPagerBinding extends GenericBinding {

   public static final SparseIntArray viewIdMap = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      viewIdMap.put(R.id.tab, 1);
      viewIdMap.put(R.id.vp, 2);
   }

   public TabViewPagerBinding(DataBindingComponent component, View root) {
       // There are 3 slots: the root at 0, tab at 1 and vp at 2.
       this(component, root, ViewDataBinding.mapBindings(component, root, 3, (ViewDataBinding.IncludedLayouts)null, viewIdMap));
   }

   private TabViewPagerBinding(DataBindingComponent component, View root, Object[] bindings) {
       super(component, root, 0, (CustomTabLayout)bindings[1], (ViewPager)bindings[2]);
      ((LinearLayout)bindings[0]).setTag((Object)null);
      // Stores this binding on the root view under the BindingTags.dataBinding key, so it can be
      // read back with getTag on that key.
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
