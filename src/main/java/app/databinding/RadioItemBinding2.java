/*
 * Binds a radio-item row that has no variables. The constructor maps a name text and a radio
 * button into slots 1 and 2, with the root frame in slot 0. It hands the two views to the base
 * class and queues a first bind. executeBindings has nothing to apply and only clears the dirty
 * flags.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class RadioItemBinding2 extends RadioItemBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Starts at -1 so a bind is pending until the first executeBindings; invalidateAll later uses
     * 1.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.tv_name, 1);
        // The radio id comes from a different generated R class than the name id; both must
        // resolve to views in the inflated layout, or that slot stays empty.
        VIEW_IDS.put(net.garrimex.R.id.radio, 2);
    }

    public RadioItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root frame at 0 plus the two listed ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private RadioItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                (RadioButton) bindings[2],
                (TextView) bindings[1]);
        ((FrameLayout) bindings[0])
                .setTag(null);
        // Tags the root with this binding so the binding can be found from the view.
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
            // Any nonzero value marks a pending bind; the value itself is never read.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int fieldId) {
        // No observable fields exist, so field changes are ignored.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object changedVariable) {
        // Every variable id is reported as handled, although none is stored.
        boolean variableHandled = true;
        return variableHandled;
    }
}
