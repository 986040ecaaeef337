/*
 * Binds a FrameLayout root with three TextViews to the ThreeTextBinding type. mapBindings fills
 * four slots through VIEW_ID_MAP, the private constructor passes the three texts upward, stores
 * the binding on the view and marks it dirty. Rebinding only resets a dirty flag guarded by the
 * object's lock.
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

public final class DialogMessageBinding extends ThreeTextBinding {
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        VIEW_ID_MAP.put(R.id.tv_title, 1);
        VIEW_ID_MAP.put(R.id.tv_desc, 2);
        // Three mapped ids plus the root at slot 0 make the array size 4.
        VIEW_ID_MAP.put(R.id.view_ok, 3);
    }

    public DialogMessageBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, VIEW_ID_MAP));
    }

    // Receives the views mapped once from the layout
    private DialogMessageBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The order differs from slot order: tv_desc (2), then tv_title (1), then view_ok (3).
        // Swapping the first two would put the description in the title parameter.
        super(bindingComponent, view, (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[3]);
        ((FrameLayout) bindings[0]).setTag(null);
        // Stores this binding under the BindingTags key on the view.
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
            this.dirtyFlags = 1;
        }
        // Queues executeBindings after marking the binding dirty.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                // Any nonzero value counts as pending, including the starting -1.
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view is updated; the rebind just clears the flag.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id while storing nothing.
        return true;
    }
}
