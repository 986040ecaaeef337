/*
 * Binds the image crop screen and handles its two button actions. The tagged views in slots 1 and
 * 2 get listeners that call onPositionClick with source 1 or 2. Source 1 finishes the bound
 * activity. Source 2 maps the crop view's square selection back onto the activity's bitmap, writes
 * it as JPEG to the activity's output Uri, then finishes. The activity arrives through setVariable
 * id 21 or setActivity.
 */
package app.databinding;

import binding.BindingTags;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.module.camera.CropView;
import com.live.videochat.module.camera.ImageCropActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import app.util2.AssetUtils;

import app.common.chat.util.AppContext;

import view.listener.PositionClickListener;

public final class ImageCropBinding2 extends ImageCropBinding implements PositionClickListener.PositionCallback {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags = -1L;
   public final PositionClickListener cancelListener;
   public final PositionClickListener confirmListener;

   static {
      sViewsWithIds.put(R.id.imageView, 3);
      sViewsWithIds.put(R.id.cropView, 4);
   }

   public ImageCropBinding2(DataBindingComponent bindingComponent, View root) {
      // Five slots: the root at 0, the two tagged buttons at 1 and 2 (they have no id entries),
      // and the image and crop views at 3 and 4.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
   }

   private ImageCropBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (ImageView)bindings[1], (ImageView)bindings[2], (CropView)bindings[4], (ImageView)bindings[3]);
      this.rotateButton.setTag((Object)null);
      this.flipButton.setTag((Object)null);
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      root.setTag(BindingTags.dataBinding, this);
      // Both listeners are built before invalidateAll, so they exist when the rebind it requests
      // attaches them. They differ only in the source id passed back.
      this.cancelListener = new PositionClickListener(this, 1);
      this.confirmListener = new PositionClickListener(this, 2);
      this.invalidateAll();
   }

   @Override
   public final void onPositionClick(int sourceId) {
      // Branches on the listener's source id: 2 crops and saves, 1 only finishes, and any other id
      // does nothing.
      if (sourceId != 1) {
         if (sourceId == 2) {
            ImageCropActivity cropActivity = this.activity;
            boolean hasActivity;
            if (cropActivity != null) {
               hasActivity = true;
            } else {
               hasActivity = false;
            }

            // With no activity or no loaded bitmap the click is ignored, and the activity is not
            // finished.
            if (hasActivity && cropActivity.bitmap != null) {
               int bitmapWidth = cropActivity.bitmap.getWidth();
               int bitmapHeight = cropActivity.bitmap.getHeight();
               int viewWidth = cropActivity.binding.cropView.getWidth();
               int viewHeight = cropActivity.binding.cropView.getHeight();
               // Scale of the bitmap inside the crop view and the part cut off on each side
               double offsetX = 0.0D;
               double scale;
               double offsetY;
               // The overflowing side is centred and trimmed. For a 1000x2000 bitmap in a 500x500
               // view, 1000*500 < 2000*500, so scale is 0.5 and offsetY is (1000-500)/2 = 250.
               // Equal aspect ratios take the else branch, where offsetX works out to 0.
               if (bitmapWidth * viewHeight < bitmapHeight * viewWidth) {
                  scale = (double)viewWidth * 1.0D / (double)bitmapWidth;
                  offsetY = ((double)bitmapHeight * scale - (double)viewHeight) / 2.0D;
               } else {
                  scale = (double)viewHeight * 1.0D / (double)bitmapHeight;
                  offsetY = 0.0D;
                  offsetX = ((double)bitmapWidth * scale - (double)viewWidth) / 2.0D;
               }

               RectF cropRect = cropActivity.binding.cropView.getCropRect();
               float left = cropRect.left;
               int top = (int)(((double)cropRect.top + offsetY) / scale);
               // The crop is square, with its side taken from the rect's width alone. With rect
               // left 100, top 50, right 300 and the numbers above, the source square starts at x
               // 200, y 600 with side 400. It must lie inside the bitmap, or Bitmap.createBitmap
               // throws IllegalArgumentException.
               int size = (int)((double)(cropRect.right - left) / scale);
               Bitmap cropped = Bitmap.createBitmap(cropActivity.bitmap, (int)(((double)left + offsetX) / scale), top, size, size);
               Uri outputUri = cropActivity.outputUri;
               // With no output Uri the crop is still cut but not written, and the activity
               // finishes without a result being set.
               if (outputUri != null) {
                  ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                  OutputStream output = null;
                  boolean saved = false;

                  try {
                     output = AppContext.context.getContentResolver().openOutputStream(outputUri);
                     if (output != null) {
                        // The JPEG, at quality 100, is built in memory and then written in one
                        // call. Nothing is compressed when the resolver returns a null stream.
                        cropped.compress(Bitmap.CompressFormat.JPEG, 100, buffer);
                        output.write(buffer.toByteArray());
                        saved = true;
                     }
                  } catch (IOException e) {
                     e.printStackTrace();
                  } finally {
                     AssetUtils.closeQuietly(output);
                     AssetUtils.closeQuietly(buffer);
                  }

                  // RESULT_OK is set only when the image was written; an IOException is only
                  // printed.
                  if (saved) {
                     cropActivity.setResult(Activity.RESULT_OK);
                  }
               }

               cropActivity.finish();
            }
         }
      } else {
         Activity current = this.activity;
         boolean hasActivity;
         if (current != null) {
            hasActivity = true;
         } else {
            hasActivity = false;
         }

         if (hasActivity) {
            current.finish();
         }
      }

   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Flags are copied and reset under the lock, so a change made while views are being
         // updated marks a new pass instead of being lost.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // Listeners are attached only when bit 2 (from invalidateAll) is dirty. Bit 1 from
      // setActivity alone does not reattach them, since they read the activity field at click
      // time.
      if ((dirtyFlags & 2L) != 0L) {
         this.rotateButton.setOnClickListener(this.cancelListener);
         this.flipButton.setOnClickListener(this.confirmListener);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }

         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled = true;
      if (21 == variableId) {
         // A non-null value that is not an ImageCropActivity throws ClassCastException; any other
         // id returns false.
         this.setActivity((ImageCropActivity)variable);
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public final void setActivity(final ImageCropActivity activity) {
      // The field is stored before bit 1 is marked, so a later click already sees the new
      // activity. notifyPropertyChanged(21) informs observers of that id.
      this.activity = activity;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(21);
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
