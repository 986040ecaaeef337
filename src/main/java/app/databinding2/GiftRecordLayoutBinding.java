/*
 * Holds the views of a gift-record layout for subclasses. Six final fields come from the
 * constructor arguments, while innerView and llRoot are looked up by id on the root view instead.
 */
package app.databinding2;

import com.live.videochat.india.R;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import android.widget.FrameLayout;

public abstract class GiftRecordLayoutBinding extends ViewDataBinding{
   // views other parts' screens reach by id
   public View innerView;

   // views other parts' screens reach by id
   public FrameLayout llRoot;


    public final HorizontalScrollView hsv;
    public final ImageView ivGift;
    public final LinearLayout llScroll;
    public final LinearLayout llText;
    public final TextView tvFrom;
    public final TextView tvTo;

    public GiftRecordLayoutBinding(Object bindingComponent, View root, int localFieldCount, HorizontalScrollView hsv, ImageView ivGift, LinearLayout llScroll, LinearLayout llText, TextView tvFrom, TextView tvTo) {

        super(bindingComponent, root, localFieldCount);
      // findViewById returns null when the root has no such id, so both looked-up fields may be
      // null, and llRoot's cast throws if that view is not a FrameLayout.
      this.innerView = root.findViewById(R.id.inner_view);
        this.llRoot = (FrameLayout) root.findViewById(R.id.ll_root);
        this.hsv = hsv;
        this.ivGift = ivGift;
        this.llScroll = llScroll;
        this.llText = llText;
        this.tvFrom = tvFrom;
        this.tvTo = tvTo;
    }

}
