/*
 * Binds a LinearLayout container with three TextViews found by id (save_count, save_tag and
 * save_best) and hands them to the parent constructor. No variable is bound, so the only state is
 * the dirty flag. invalidateAll sets it to 1 and schedules a rebind, executeBindings clears it,
 * and hasPendingBindings reports whether it is set.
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

public final class SaveCountBinding extends TextPairBinding2 {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots: save_count 1, save_tag 2, save_best 3. Slot 0 is the container root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.save_count, 1);
        sViewsWithIds.put(R.id.save_tag, 2);
        sViewsWithIds.put(R.id.save_best, 3);
    }

    /**
     * -1 marks every bit dirty; the constructor's invalidateAll then sets it to exactly 1.
     */
    public long dirtyFlags = -1L;

    public SaveCountBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private SaveCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 slots: the container plus the three ids above.
        // The argument order follows the parent constructor, not slot order, so save_best (slot 3)
        // comes first.
        super(bindingComponent, root, (TextView) bindings[3], (TextView) bindings[1], (LinearLayout) bindings[0],
                (TextView) bindings[2]);
        // Clears the plain tag that mapBindings used to locate the container.
        containerLayout.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any id as set and keeps nothing, and onFieldChange never marks the binding
        // dirty.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
