/*
 * Binds a purchase dialog whose inner RelativeLayout includes a learn-more section as a nested
 * binding. The dialog also holds tips, coins and coupon texts, a close icon, a view switcher and a
 * recycler view. The nested binding, held in the base field recycler, is linked back to this one
 * and kept in step. invalidateAll, hasPendingBindings and executeBindings each handle this
 * binding's own flag and then consult or forward to the nested one. The dialog declares no
 * variables, and its only flag change comes from field 0 of the nested binding.
 */
package app.databinding;

import app.databinding2.ConfirmButtonBinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.india.R;

public final class PurchaseDialogBinding extends RecyclerSwitcherBinding {
    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static {
        // 11 slots: 0 is the root LinearLayout and 1 the RelativeLayout holding the include, whose
        // binding goes to slot 2. Slots 3 to 10 are the views mapped by id below.
        INCLUDES = new IncludedLayouts(11);
        INCLUDES.setIncludes(1,
                new String[]{"learn_more_content"},
                new int[]{2},
                new int[]{R.layout.learn_more_content});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.purchase_tips, 3);
        VIEW_IDS.put(R.id.ll_top, 4);
        VIEW_IDS.put(R.id.tv_coins, 5);
        VIEW_IDS.put(R.id.iv_close, 6);
        VIEW_IDS.put(R.id.view_switcher, 7);
        VIEW_IDS.put(R.id.coupon_hint, 8);
        VIEW_IDS.put(R.id.recycle_view, 9);
        VIEW_IDS.put(R.id.progress_bar, 10);
    }

    public long mDirtyFlags = -1L;

    public PurchaseDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 11, INCLUDES, VIEW_IDS));
    }

    private PurchaseDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: coupon hint 8, included
        // binding 2, close icon 6, tips 3, recycler view 9, coins 5, view switcher 7.
        super(bindingComponent, root,
                (TextView) bindings[8],
                (ConfirmButtonBinding) bindings[2],
                (ImageView) bindings[6],
                (TextView) bindings[3],
                (RecyclerView) bindings[9],
                (TextView) bindings[5],
                (ViewSwitcher) bindings[7]);
        RelativeLayout topLayout = (RelativeLayout) bindings[4];
        ProgressBar progress = (ProgressBar) bindings[10];
        // Linking the nested binding back sends its rebind requests through this dialog binding.
        ViewDataBinding binding = recycler;
        if (binding != null) {
            binding.mContainingBinding = this;
        }

        ((LinearLayout) bindings[0]).setTag(null);
        ((RelativeLayout) bindings[1]).setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind. 0x1 is set only when the nested binding reports field 0.
            mDirtyFlags = 0x2L;
        }

        recycler.invalidateAll();

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean dialog still reports pending work while its nested binding has some.
        if (recycler.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Only local field 0, the nested binding, is observed. Any other id is ignored.
        return onChangeRecycler((ConfirmButtonBinding) object, fieldId);
    }

    private boolean onChangeRecycler(ConfirmButtonBinding recycler, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
        // Clearing before the nested run lets a change raised during it schedule another rebind.
        executeBindingsOn(recycler);
    }
}
