/*
 * Binds a two-choice prompt whose two text views are found by id and passed to the base binding;
 * no variables or observable fields drive it, so a rebind only clears the dirty flag.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

/**
 * Binds a two-choice prompt. The base takes the subtitle first: slot 2 (really) is the subtitle and
 * slot 1 (not_really) the title, the answer RateEnjoyActivity wires to titleText.
 */
public final class ConfirmChoiceBinding extends DualTextBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.not_really, 1);
        viewIdMap.put(R.id.really, 2);
    }

    public ConfirmChoiceBinding(DataBindingComponent bindingComponent, View view) {
        // Three slots: 0 for the root, 1 and 2 for the mapped choices.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIdMap));
    }

    private ConfirmChoiceBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (TextView) bindings[2], (TextView) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        // Slot 0's layout tag has just been cleared; the binding is then stored on the view under
        // this tag key so it can be found from the view.
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and ignores the value, so a caller can't tell a known variable
        // from an unknown one.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
