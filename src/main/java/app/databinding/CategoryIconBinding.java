/*
 * Binds a tile whose only variable is an image URL. setImageUrl stores the URL, sets dirty bit 1
 * and requests a rebind, and executeBindings then hands the URL and the primary image to
 * ImageBindingAdapter.loadCategoryIcon. invalidateAll sets bit 2, so a fresh or invalidated
 * binding also loads whatever URL is currently stored.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

public final class CategoryIconBinding extends ImageUrlBinding {
   public static final SparseIntArray viewIds;
   public long dirtyFlags = -1L;

   public CategoryIconBinding(DataBindingComponent component, View root) {
      // The four slots are the root at 0, the tagged primary image at 1, and content_bg and unlock
      // at 2 and 3, taken from viewIds.
      this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, viewIds));
   }

   private CategoryIconBinding(DataBindingComponent component, View root, Object[] bindings) {
      super(component, root, (ImageView) bindings[1], (ImageView) bindings[3]);
      this.primaryImage.setTag(null);
      ((FrameLayout) bindings[0]).setTag(null);
      root.setTag(BindingTags.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      String url = this.imageUrl;
      // Mask 3 covers bit 1 from setImageUrl and bit 2 from invalidateAll. For example, flags of 2
      // with no new URL still reloads the stored one.
      if ((flags & 3L) != 0L) {
         ImageBindingAdapter.loadCategoryIcon(this.primaryImage, url);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 2L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final void setImageUrl(String url) {
      this.imageUrl = url;
      synchronized (this) {
         this.dirtyFlags |= 1L;
      }
      this.notifyPropertyChanged(70);
      this.requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      boolean handled = true;
      // 70 is the same id that setImageUrl sends to notifyPropertyChanged, and other ids return
      // false.
      if (70 == variableId) {
         this.setImageUrl((String) value);
      } else {
         handled = false;
      }

      return handled;
   }

   static {
      // Maps layout ids to slots in the bindings array for views that carry no binding tag.
      viewIds = new SparseIntArray();
      viewIds.put(R.id.content_bg, 2);
      viewIds.put(R.id.unlock, 3);
   }
}
