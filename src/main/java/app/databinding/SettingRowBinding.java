/*
 * Binds a settings row: a LinearLayout root with top and bottom dividers, a leading icon, left and
 * right text and a trailing icon, all given to ItemDividerBinding. The root itself is passed in as
 * the container argument. There are no variables or observed fields, so rebinding only clears
 * dirtyFlags.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class SettingRowBinding extends ItemDividerBinding {

   public static final SparseIntArray viewIdMap = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      viewIdMap.put(R.id.topDivider, 1);
      viewIdMap.put(R.id.iv_icon, 2);
      viewIdMap.put(R.id.tv_left, 3);
      viewIdMap.put(R.id.tv_right, 4);
      viewIdMap.put(R.id.iv_right, 5);
      viewIdMap.put(R.id.bottomDivider, 6);
   }

   public SettingRowBinding(DataBindingComponent component, View root) {
       this(component, root, ViewDataBinding.mapBindings(component, root, 7, (ViewDataBinding.IncludedLayouts)null, viewIdMap));
   }

   private SettingRowBinding(DataBindingComponent component, View root, Object[] bindings) {
       // The argument order differs from the id order: bottom divider 6, icon 2, right icon 5,
       // root 0, top divider 1, left text 3, right text 4.
       super(component, root, (View)bindings[6], (ImageView)bindings[2], (ImageView)bindings[5], (LinearLayout)bindings[0], (View)bindings[1], (TextView)bindings[3], (TextView)bindings[4]);
      // Clears the container view's tag before this binding is stored on the root.
      this.container.setTag((Object)null);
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
