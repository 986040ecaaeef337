/*
 * Binds a FrameLayout root holding a LinearLayout that includes the learn_more_content layout as a
 * nested binding, read through overlay. The outer binding has no variables of its own and passes
 * work to the include. invalidateAll invalidates the include too, executeBindings runs the
 * include's pending bindings, and hasPendingBindings is true if either side is dirty. Changes the
 * include reports with fieldId 0 set bit 0 of dirtyFlags.
 */
package app.databinding;

import app.databinding2.ConfirmButtonBinding;

import binding.BindingTags;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class LearnMoreBinding2 extends SingleViewBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // Three slots in all: root, LinearLayout and the include. setIncludes(1, ...) places the
        // include inside the view in slot 1 and puts its binding in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(1, new String[] {"learn_more_content"}, new int[] {2}, new int[] {R.layout.learn_more_content});
    }

    public long dirtyFlags = -1L;

    public LearnMoreBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    private LearnMoreBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The include's binding object from slot 2 is handed to the parent, and overlay is read
        // back on the next line.
        super(bindingComponent, root, (ConfirmButtonBinding) bindings[2]);
        ViewDataBinding binding = overlay;
        if (binding != null) {
            // mark this binding as the one containing the included layout
            binding.mContainingBinding = this;
        }
        ((FrameLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Runs outside the lock, after the flags are cleared, so the include executes its own
        // pending bindings.
        executeBindingsOn(overlay);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // The include is checked outside the lock, so a dirty include keeps this binding pending
        // even when its own flags are 0.
        if (overlay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        // Bit 1 marks a full rebind. The include's invalidateAll() is called before this binding's requestRebind().
        overlay.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        // Only local field 0, the include, is observed; any other local id returns false.
        if (localFieldId != 0) {
            return false;
        }
        ConfirmButtonBinding content = (ConfirmButtonBinding) object;
        // Only fieldId 0 sets bit 0; any other field id returns false without touching the flags.
        // Example: local 0 with field 0 turns flags 0 into 1 and returns true.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                result = true;
            }
        }
        return result;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any id is reported as set; the outer binding stores nothing.
        return true;
    }
}
