/*
 * Binds a layout whose root LinearLayout includes one nested layout, whose binding the base class
 * holds as data, plus a touch view. Construction maps the three views, links the nested binding
 * back to this one, tags the root and schedules a first rebind. This binding keeps its own dirty
 * flags and the nested binding keeps its own. invalidateAll, hasPendingBindings and
 * executeBindings each forward to the nested binding, so the two refresh together.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class BeautyLayoutBinding extends GenericBinding {
    /**
     * Slot 0 (the root) includes beauty_layout, and its binding lands in slot 1. The size 3
     * matches the count passed to mapBindings.
     */
    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    static {
        INCLUDES = new IncludedLayouts(3);
        INCLUDES.setIncludes(0, new String[]{"beauty_layout"},
                new int[]{1}, new int[]{R.layout.beauty_layout});
        VIEW_IDS = new SparseIntArray();
        // The touch view is bound to no expression, but it still gets slot 2 so the constructor
        // can hand it to the base class.
        VIEW_IDS.put(R.id.v_touch, 2);
    }

    public long mDirtyFlags = -1L;
    public BeautyLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    private BeautyLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (BeautyPanelBaseBinding) bindings[1], (View) bindings[2]);
        ViewDataBinding binding = (BeautyPanelBaseBinding) data;
        if (binding != null) {
            // Linking back sends rebind requests from the nested binding through this one.
            binding.mContainingBinding = this;
        }
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit. 0x1 is set only by onChangeData when the nested binding
            // reports field 0.
            mDirtyFlags = 0x2L;
        }
        ((BeautyPanelBaseBinding) data).invalidateAll();

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (((BeautyPanelBaseBinding) data).hasPendingBindings()) {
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
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the nested binding, the single observed field declared by the
                // count of 1 passed to the base constructor.
                return onChangeData((BeautyPanelBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(BeautyPanelBaseBinding data, int fieldId) {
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
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        // Flags are cleared before the nested run, so a change raised during it marks a fresh
        // rebind instead of being lost.
        executeBindingsOn(((BeautyPanelBaseBinding) data));
    }
}
