/*
 * Binds a layout with a LinearLayout in slot 0 and one TextView mapped from btn_add, and passes
 * both views to the base binding. Construction finds views through the static viewIndexMap, clears
 * the slot-0 view's tag, registers the binding on the root view and marks it dirty.
 * executeBindings then only clears that flag, because the binding keeps no variables or observable
 * fields.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class AddButtonBinding extends TextContainerBinding {

    public static final SparseIntArray viewIndexMap;
    public long dirtyFlags = -1L;

    public AddButtonBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a two-slot array: slot 0 holds the LinearLayout and slot 1 holds the
        // view whose id viewIndexMap maps to 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIndexMap));
    }

    private AddButtonBinding(DataBindingComponent bindingComponent, View root, Object[] mapBindings) {
        super(bindingComponent, root, (TextView) mapBindings[1], (LinearLayout) mapBindings[0]);
        this.container.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        this.invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the initial -1 with a single bit, so hasPendingBindings stays true until
            // the next executeBindings.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.btn_add, 1);
    }
}
