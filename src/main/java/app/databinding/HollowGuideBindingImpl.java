/*
 * Binding for a guide layout whose root is a HollowLayout and which has no binding variables, so
 * its only work is mapping views and running the pending-flag cycle. The constructor passes the
 * Space and the root to the base class, clears the root's tag and schedules one rebind. That
 * rebind's executeBindings does nothing except reset the flags to zero.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.HollowLayout;

public final class HollowGuideBindingImpl extends HollowBinding {

    public long dirtyFlags = -1;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Four views found by id fill slots 1 to 4 and the root takes slot 0, which gives the
        // array size of 5; only slots 2 and 0 reach the base class.
        viewIdMap.put(R.id.anchor_point_status, 1);
        viewIdMap.put(R.id.anchor_point_album, 2);
        viewIdMap.put(R.id.guide_hand, 3);
        viewIdMap.put(R.id.guide_status_tip, 4);
    }

    public HollowGuideBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private HollowGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Space) bindings[2], (HollowLayout) bindings[0]);
        ((HollowLayout) bindings[0]).setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any variable id is reported as accepted, and nothing is stored.
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no expressions to apply, clearing the flags is the whole bind, and it makes
            // hasPendingBindings return false.
            this.dirtyFlags = 0;
        }
    }
}
