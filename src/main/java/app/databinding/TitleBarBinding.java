/*
 * Binds a LinearLayout root with two ImageViews and a TextView to the AvatarPairBinding type. The
 * public constructor maps four slots through VIEW_ID_MAP, and the private one forwards every slot,
 * including the root, to the superclass. It then clears the root's tag through the superclass
 * field, stores the binding on the view and marks it dirty. A single lock-guarded flag records
 * pending work until executeBindings clears it.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class TitleBarBinding extends AvatarPairBinding {
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        VIEW_ID_MAP.put(R.id.iv_back, 1);
        VIEW_ID_MAP.put(R.id.tv_title, 2);
        // The highest slot is 3, giving the array size of 4 used by mapBindings.
        VIEW_ID_MAP.put(R.id.iv_confirm, 3);
    }

    public TitleBarBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, VIEW_ID_MAP));
    }

    // Receives the views mapped once from the layout
    private TitleBarBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Order is iv_back (1), iv_confirm (3), the root LinearLayout (0), then tv_title (2).
        super(bindingComponent, view, (ImageView) bindings[1], (ImageView) bindings[3], (LinearLayout) bindings[0], (TextView) bindings[2]);
        // layoutContainer is a superclass field; the only LinearLayout passed up was the root from
        // slot 0.
        this.layoutContainer.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so field changes are ignored.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Requests a rebind only after the flag is set under the lock.
        requestRebind();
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
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the entire rebind; no view is written.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Accepts every id without storing a value.
        return true;
    }
}
