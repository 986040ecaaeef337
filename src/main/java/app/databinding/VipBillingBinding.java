/*
 * Binds a FrameLayout-rooted VIP billing layout and hands six of its eight views with ids to
 * BaseLotteryBinding. These are the become-vip row, the header, the close button, the lottery
 * entry, the horizontal list and the image view at webp_view. With no variables or observed
 * fields, executeBindings only clears the 0x1 bit that invalidateAll sets.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.CountDownView;

public final class VipBillingBinding extends BaseLotteryBinding {

    // position of each view with an id in the mapped views array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.billing_header, 1);
        sViewsWithIds.put(R.id.recycle_view, 2);
        sViewsWithIds.put(R.id.become_vip, 3);
        sViewsWithIds.put(R.id.webp_view, 4);
        sViewsWithIds.put(R.id.price_shadow, 5);
        sViewsWithIds.put(R.id.btn_close, 6);
        sViewsWithIds.put(R.id.cdv, 7);
        sViewsWithIds.put(R.id.lottery, 8);
    }

    public VipBillingBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root at 0 plus the eight ids in sViewsWithIds at 1 to 8, so the count is
        // one more than the largest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private VipBillingBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Arguments follow the superclass's order rather than slot order; for example slot 3
        // (become_vip) is passed first and slot 1 (billing_header) second.
        super(bindingComponent, root
        	, (android.widget.LinearLayout) views[3]
        	, (com.live.videochat.module.chat.header.MessageChatHeader) views[1]
        	, (android.widget.TextView) views[6]
        	, (com.live.videochat.module.luckdraw.LotteryEntryView) views[8]
        	, (com.live.videochat.ui.widgets.FixHorScrollRecyclerView) views[2]
        	, (android.widget.ImageView) views[4]
        );
        // these views are only type-checked, no field keeps them
        CountDownView countDownView = (CountDownView) views[7];
        ImageView priceShadow = (ImageView) views[5];
        View contentRoot = (android.widget.FrameLayout) views[0];
        // Drops the layout marker left on the root by mapping, then stores this binding on the
        // root under BindingTags.dataBinding.
        contentRoot.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        // Sets bit 0x1 and schedules the first pass; hasPendingBindings stays true until that pass
        // runs.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
		    if (dirtyFlags != 0) {
		        return true;
		    }
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
		    dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
	    boolean variableSet = true;
	    return variableSet;
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
	    return false;
	}
}
