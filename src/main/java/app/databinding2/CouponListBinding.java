/*
 * Extends HeaderListBinding with an included toolbar binding and a Long item shown as hint text.
 * setItem marks bit 0x2, invalidateAll marks 0x4 and a toolbar field change marks 0x1.
 * executeBindings takes and clears the flags under the lock. It refreshes the hint on 0x2 or 0x4,
 * sets up the recycler grid only on 0x4, then flushes the toolbar binding, whose pending state
 * also counts in hasPendingBindings.
 */
package app.databinding2;

import binding.BindingTags;

import androidx.databinding.DataBindingComponent;

import adapters.TextBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.india.R;
import com.live.videochat.support.mvvm.bindingadapter.RecyclerViewHelper;

import app.util.DeviceUtils;

public class CouponListBinding extends HeaderListBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // Six slots; the layout in slot 0 includes the toolbar layout, and that included binding
        // lands in slot 3.
        includedLayouts = new IncludedLayouts(6);
        includedLayouts.setIncludes(0, new String[]{"toolbar"}, new int[]{3}, new int[]{R.layout.toolbar});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.coupon_hint, 4);
        viewIdMap.put(R.id.progress_bar, 5);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;

    @SuppressWarnings("unchecked")
    public CouponListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

	private CouponListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// A local field count of 1 registers the toolbar binding as observable field 0, which
		// onFieldChange handles. Slot 4 is coupon_hint and slot 5 is progress_bar.
		super(bindingComponent, root, 1, (TextView) bindings[4],
				(BindingViewModel) bindings[3], (ProgressBar) bindings[5], (RecyclerView) bindings[2],
				(TextView) bindings[1]);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.recyclerView.setTag(null);
		this.hintView.setTag(null);
		root.setTag(BindingTags.dataBinding, this);
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object value) {
		boolean variableSet = true;
		// Id 71 is routed to setItem; a non-null value that is not a Long throws
		// ClassCastException, and any other id returns false.
		if (71 == variableId) {
			setItem((Long) value);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

    public long dirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing drops other pending bits. Because 0x4 lies inside both
            // masks, the hint and list setup still run. The toolbar binding is invalidated as
            // well.
            dirtyFlags = 0x4L;
        }
        viewModel.invalidateAll();

        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String stringValueOf1ItemString = null;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Long item = this.item;
        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns a null item into 0, so the hint reads "0"; an item of 12 reads "12".
            stringValueOf1ItemString = String.valueOf(ViewDataBinding.safeUnbox(item));
        }
        // Only a full invalidate reaches this block, so setItem alone updates the hint without
        // touching the layout manager or decorations.
        if ((dirtyFlags & 0x4L) != 0) {
            this.recyclerView.setLayoutManager(RecyclerViewHelper.gridLayoutManager(getRoot().getContext(), 1, 1));
            this.recyclerView.addItemDecoration(RecyclerViewHelper.gridSpaceDecoration(1, DeviceUtils.getDimenPixelSize(16), DeviceUtils.getDimenPixelSize(6), true));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextBindingAdapter.setText(this.hintView, stringValueOf1ItemString);
        }
        // Flushing the included binding here keeps the toolbar in step with this pass.
        viewModel.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (viewModel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable java.lang.Long item) {
        this.item = item;
        synchronized(this) {
            // Set under the lock because executeBindings reads and clears the flags there;
            // property 71 is notified before the rebind request.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // the included toolbar binding must be of the expected type
                BindingViewModel toolbar = (BindingViewModel) object;
                return onToolbarChanged(fieldId);
        }
        return false;
    }
    public final boolean onToolbarChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // No mask in executeBindings tests 0x1, so this bit only keeps
                        // hasPendingBindings true until the next pass clears it.
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

}
