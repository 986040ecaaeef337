/*
 * Binds an emoji row whose LinearLayout root holds a rounded avatar image and an emoji image, both
 * handed to RoundedAvatarBinding3. Whenever executeBindings sees the bit set by invalidateAll, it
 * loads the current user's avatar URL into the avatar as a circle image. No variables or observed
 * fields feed this binding, so only invalidateAll triggers a reload.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

import app.format.GiftHelper;

public final class EmojiImageBinding extends RoundedAvatarBinding3 {

   public static final SparseIntArray viewIdMap = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      // Slot 1 is absent from this map, so mapBindings fills it from the avatar view's binding tag
      // rather than from an id; slot 2 is the emoji image.
      viewIdMap.put(R.id.iv_emoji, 2);
   }

   public EmojiImageBinding(DataBindingComponent component, View root) {
       this(component, root, ViewDataBinding.mapBindings(component, root, 3, (ViewDataBinding.IncludedLayouts)null, viewIdMap));
   }

   private EmojiImageBinding(DataBindingComponent component, View root, Object[] bindings) {
       super(component, root, (RoundedImageView)bindings[1], (ImageView)bindings[2]);
      this.avatarImage.setTag((Object)null);
      ((LinearLayout)bindings[0]).setTag((Object)null);
      root.setTag(BindingTags.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized(this) {
         // Flags are copied and cleared under the lock while the load runs outside it, so an
         // invalidateAll that arrives during the load sets the bit again and is not lost.
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      if((flags & 1L) != 0L) {
         ImageBindingAdapter.loadCircleImage(this.avatarImage, GiftHelper.getCurrentUserAvatarUrl());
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
