/*
 * Binds a FrameLayout that holds two TextViews, found by id. The public constructor has
 * mapBindings collect the root and both views into a three-slot array. The private constructor
 * passes the text views to TwoTextBaseBinding, attaches this binding to the root and then calls
 * invalidateAll, which schedules a rebind.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.live.videochat.india.R;
import binding.BindingTags;

/**
 * Binding with no variables; mRoot only clears the dirty flag.
 */
public class ConfirmChoiceBinding extends TwoTextBaseBinding {

    /**
     * Maps each view id to its slot in the array built by mapBindings. Slot 0 is taken by the
     * root, which is why the array size passed is 3.
     */
    public static final SparseIntArray viewIndexes;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.not_really, 1);
        viewIndexes.put(R.id.really, 2);
    }

    /**
     * -1 sets every bit, so the binding counts as pending until invalidateAll in the constructor
     * narrows the value to 1.
     */
    public long dirtyFlags = -1L;

    public final FrameLayout root;

    public ConfirmChoiceBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 3, null, viewIndexes));
    }

    // Receives the views found by mapBindings, indexed as in viewIndexes.
    private ConfirmChoiceBinding(DataBindingComponent component, View root, Object[] raw) {
        // raw[1] is not_really and raw[2] is really, matching the slots in viewIndexes.
        super(component, root, 0, (TextView) raw[1], (TextView) raw[2]);
        this.root = (FrameLayout) raw[0];
        // Clears the root's plain tag, then stores this binding on the root under the
        // BindingTags.dataBinding key.
        this.root.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until executeBindings runs, because invalidateAll
            // leaves flag 1 set.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
