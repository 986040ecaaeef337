/*
 * Binding for a tags section with a title, a count, a hint and a FlexboxLayout inside a
 * LinearLayout root. All four come from the id table and pass to the base class. It holds no
 * variables, so the constructor clears the root's tag, stores this binding on the root and
 * schedules a rebind. executeBindings then only resets the flags.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.live.videochat.india.R;

public final class TagsFlexBindingImpl extends TagsBinding {

    public long dirtyFlags = -1;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The ids fill slots 1 to 4 and the root takes slot 0, so the array holds 5 entries.
        viewIdMap.put(R.id.tv_title, 1);
        viewIdMap.put(R.id.tv_count, 2);
        viewIdMap.put(R.id.tv_hint, 3);
        viewIdMap.put(R.id.fbl, 4);
    }

    public TagsFlexBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private TagsFlexBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives them as flex box (4), count (2), hint (3), title (1), an order
        // unlike the slots.
        super(bindingComponent, root, (FlexboxLayout) bindings[4], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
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
        // Every variable id is accepted, and the value is discarded.
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The initial -1 is narrowed to 0x1, which keeps hasPendingBindings true until
            // executeBindings sets the flags to zero.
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
            this.dirtyFlags = 0;
        }
    }
}
