/*
 * Binds a reward popup layout whose root is a CardView. Seven ids map to slots 1 to 7 of an
 * eight-slot array, and five of those views go to RewardListBaseBinding. The dirty-flag methods
 * only set and clear one pending bit.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.india.R;

public final class RewardPopupBinding extends RewardListBaseBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        // rl_container in slot 1 becomes containerLayout. iv_top_bg (slot 2) and ll_desc (slot 5)
        // are mapped but not kept.
        viewIds.put(R.id.rl_container, 1);
        viewIds.put(R.id.iv_top_bg, 2);
        viewIds.put(R.id.iv_close, 3);
        viewIds.put(R.id.tv_title, 4);
        viewIds.put(R.id.ll_desc, 5);
        viewIds.put(R.id.tv_desc, 6);
        viewIds.put(R.id.recycle_view, 7);
    }

    public RewardPopupBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, viewIds));
    }

    private RewardPopupBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot order 3, 7, 1, 6, 4 matches the close, list, container, description and title
        // parameters of RewardListBaseBinding.
        super(
                bindingComponent,
                view,
                (ImageView) bindings[3],
                (RecyclerView) bindings[7],
                (RelativeLayout) bindings[1],
                (TextView) bindings[6],
                (TextView) bindings[4]
        );
        ((CardView) bindings[0]).setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        // Sets the pending bit, so hasPendingBindings stays true until the first executeBindings
        // clears it.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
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
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no field change leads to a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and keeps nothing.
        return true;
    }
}
