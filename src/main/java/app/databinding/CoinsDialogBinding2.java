/*
 * Binds a coin-list dialog layout that has no data variables. The constructor maps seven id-listed
 * views into an eight-slot array, with the root LinearLayout in slot 0, passes five of them to the
 * base class, and requests a first bind. With nothing to apply, executeBindings only clears the
 * dirty flags, so hasPendingBindings reports false until invalidateAll sets them again.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.india.R;

public final class CoinsDialogBinding2 extends ChatListBinding {

    /**
     * Ids fill slots 1–7; slot 0 is the root LinearLayout, so mapBindings is given 8 slots.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Starts at -1 so a bind is pending before the first executeBindings; invalidateAll later uses
     * 1.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.v_touch, 1);
        VIEW_IDS.put(R.id.ll_container, 2);
        VIEW_IDS.put(R.id.recycle_view, 3);
        VIEW_IDS.put(R.id.fmt_container, 4);
        VIEW_IDS.put(R.id.bottom_p, 5);
        VIEW_IDS.put(R.id.tv_coins, 6);
        VIEW_IDS.put(R.id.btn_close, 7);
    }

    public CoinsDialogBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }

    private CoinsDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 5 are mapped but not passed on, so this binding keeps no reference to them.
        super(
                bindingComponent,
                root,
                (ImageButton) bindings[7],
                (FrameLayout) bindings[4],
                (RecyclerView) bindings[3],
                (TextView) bindings[6],
                (View) bindings[1]);
        ((LinearLayout) bindings[0])
                .setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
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
    public final boolean onFieldChange(int index, Object object, int fieldId) {
        // Nothing observable is registered, so field changes never cause a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object changedVariable) {
        // Reports every variable id as handled, although nothing is stored.
        boolean variableHandled = true;
        return variableHandled;
    }
}
