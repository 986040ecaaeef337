/*
 * Binds a payment sheet whose RelativeLayout root holds a close icon, a title, a view switcher, a
 * payment list, two progress bars, a second container, and a gpay block with its own logo, price
 * and list. Only the price and title text views go to TwoTextBaseBinding2. There are no variables
 * or observed fields, so executeBindings just clears dirtyFlags and setVariable accepts any id.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.india.R;

public final class PaymentSheetBinding extends TwoTextBaseBinding2 {

   public static final SparseIntArray viewIdMap = new SparseIntArray();
   public long dirtyFlags = -1L;


   static {
      viewIdMap.put(R.id.iv_close, 1);
      viewIdMap.put(R.id.tv_title, 2);
      viewIdMap.put(R.id.view_switcher, 3);
      viewIdMap.put(R.id.recycler_view, 4);
      viewIdMap.put(R.id.multi_payment_progress_bar, 5);
      viewIdMap.put(R.id.second, 6);
      viewIdMap.put(R.id.progress_bar, 7);
      viewIdMap.put(R.id.gpay_container, 8);
      viewIdMap.put(R.id.iv_gpay_logo, 9);
      viewIdMap.put(R.id.tv_price, 10);
      viewIdMap.put(R.id.gpay_recycler, 11);
   }

   public PaymentSheetBinding(DataBindingComponent component, View root) {
       // There are 12 slots: the root at 0 plus the eleven ids at 1 to 11.
       this(component, root, ViewDataBinding.mapBindings(component, root, 12, (ViewDataBinding.IncludedLayouts)null, viewIdMap));
   }

   private PaymentSheetBinding(DataBindingComponent component, View root, Object[] bindings) {
       // Slot 10 (tv_price) and slot 2 (tv_title) are the two text views the base class receives,
       // in that order.
       super(component, root, ((TextView)bindings[10]), ((TextView)bindings[2]));
      // Each local's slot matches its id's value in viewIdMap; for example, slot 8 is
      // gpay_container and slot 11 is gpay_recycler. Each cast throws ClassCastException if the
      // layout puts a different view type at that id.
      RelativeLayout gpayContainer = (RelativeLayout)bindings[8];
      RecyclerView gpayRecycler = (RecyclerView)bindings[11];
      ImageView closeIcon = (ImageView)bindings[1];
      ImageView gpayLogo = (ImageView)bindings[9];
      ProgressBar multiPaymentProgressBar = (ProgressBar)bindings[5];
      ProgressBar progressBar = (ProgressBar)bindings[7];
      RecyclerView recyclerView = (RecyclerView)bindings[4];
      FrameLayout secondContainer = (FrameLayout)bindings[6];
      TextView priceText = (TextView)bindings[10];
      TextView titleText = (TextView)bindings[2];
      ViewSwitcher viewSwitcher = (ViewSwitcher)bindings[3];
      ((RelativeLayout)bindings[0]).setTag((Object)null);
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
