/*
 * Binds a dialog made of title, body, cancel and ok text views, each found by id and passed to the
 * base binding in that base's order. A rebind only resets the dirty flag, and no variable or
 * observable field updates the views.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garrimex.R;

public final class DialogBinding2 extends ConfirmDialogBindingBase {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        // The title id comes from net.garrimex.R, while the other three come from the app's R class.
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(com.live.videochat.india.R.id.body, 2);
        viewIdMap.put(com.live.videochat.india.R.id.cancel, 3);
        viewIdMap.put(com.live.videochat.india.R.id.ok, 4);
    }

    public DialogBinding2(DataBindingComponent bindingComponent, View view) {
        // Five slots: the root at 0 and the four mapped views at 1 to 4; a mapped id missing from
        // the layout leaves its slot null.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIdMap));
    }

    private DialogBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 1, the title, is passed last, after body, cancel and ok; all four are TextViews, so
        // a swap here compiles yet wires the wrong view.
        super(bindingComponent, view, (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4],
                (TextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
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
            // Any nonzero value marks work pending; executeBindings returns it to 0.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
