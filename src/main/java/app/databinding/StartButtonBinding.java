/*
 * Binds a layout holding one start button: mapBindings fills two slots, the button goes to
 * SingleFieldBinding and the root tag is cleared.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garrimex.R;

public final class StartButtonBinding extends SingleFieldBinding {

    public static final SparseIntArray idToIndexMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        // This id comes from net.garrimex.R, not the app's R. It must match the button id in the
        // inflated layout.
        idToIndexMap.put(R.id.start, 1);
    }

    public StartButtonBinding(DataBindingComponent bindingComponent, View view) {
        // Two slots: the root ConstraintLayout at 0 and the button at 1.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, idToIndexMap));
    }

    private StartButtonBinding(DataBindingComponent bindingComponent, View view, Object[] os) {
        // The cast fails with ClassCastException if the view with that id is not a Button.
        super(bindingComponent, view, (Button) os[1]);
        ((ConstraintLayout) os[0]).setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Starts at -1 (every bit set) and drops to 1 here; executeBindings later clears it to
            // 0.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int index, Object object) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this never requests a rebind.
        return false;
    }
}
