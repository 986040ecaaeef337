/*
 * Binds a FrameLayout root with a plain View and a TextView to the ViewTextBinding type. The
 * public constructor maps three slots through VIEW_ID_MAP, and the private one forwards both
 * mapped views, stores the binding on the view and marks it dirty. State is one lock-guarded dirty
 * flag that executeBindings clears without changing any view.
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

public final class ProgressOverlayBinding extends ViewTextBinding {
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        VIEW_ID_MAP.put(R.id.shadow, 1);
        // Two mapped ids plus the root at slot 0 make the array size 3.
        VIEW_ID_MAP.put(R.id.tv_progress, 2);
    }

    public ProgressOverlayBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, VIEW_ID_MAP));
    }

    // Receives the views mapped once from the layout
    private ProgressOverlayBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The shadow from slot 1 is passed as a plain View, so any view type at that id is
        // accepted; the TextView from slot 2 must really be a TextView.
        super(bindingComponent, view, (View) bindings[1], (TextView) bindings[2]);
        ((FrameLayout) bindings[0]).setTag(null);
        // Stores the binding under the BindingTags key on the view.
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Set before requestRebind so that a pending check sees the work straight away.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means pending, so this is true from construction until the first
            // executeBindings.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Every id is reported as accepted without being stored.
        return true;
    }
}
