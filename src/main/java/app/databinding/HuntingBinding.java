/*
 * Concrete binding for a LinearLayout holding a single text view, which is handed to
 * TextViewBinding. The binding has no variables: the constructor marks it dirty and requests a
 * rebind, and executeBindings only resets the flag.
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

public final class HuntingBinding extends TextViewBinding {

    /**
     * One id maps to slot 1; slot 0 is the outer LinearLayout and has no entry.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.hunting_remove_fog, 1);
    }

    public HuntingBinding(DataBindingComponent bindingComponent, View root) {
        // Size 2 covers slot 0 plus the single mapped id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    // The views are mapped once and then handed to the superclass constructor.
    private HuntingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        // Clears the outer layout's tag after mapping; the layout itself is kept in no field.
        linearLayout.setTag(null);
        // Registers this binding on the root view so it can be retrieved from the view.
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so executing only marks the binding clean.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            boolean clean = true;
            if (dirtyFlags != 0) {
                clean = false;
            }
            if (!clean) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 marks the binding dirty; hasPendingBindings only checks for a nonzero value.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
