/*
 * Connects a notification card layout to CardBaseBinding without binding any data. The constructor
 * maps seven slots, passes six views to the base, clears the root's binding tag and schedules a
 * rebind. executeBindings then only clears the dirty flags. onFieldChange never reports a change,
 * so pending work comes only from invalidateAll.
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

public final class NotificationCardBinding extends CardBaseBinding {

    /**
     * Gives slots 1 to 6 by view id; slot 0 is the root, which is why mapBindings is called with
     * 7.
     */
    public static final SparseIntArray sViewsWithIds;
    
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shadow, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_text, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.fl_btn, 5);
        sViewsWithIds.put(R.id.tv_contact, 6);
    }

    public NotificationCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private NotificationCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the base constructor's parameter order: slot 5 is the button
        // container, slot 1 the shadow and slot 2 the title.
        super(bindingComponent, root, (FrameLayout) bindings[5], (View) bindings[1], (TextView) bindings[6],
                (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2]);

        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 marks a full rebind; hasPendingBindings stays true until executeBindings
            // clears it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // nothing is bound; only the pending flags are cleared
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
