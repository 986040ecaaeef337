/*
 * Binding for a row layout with a left icon, a text label and a right icon; it has no variables,
 * so binding only clears flags. The constructor maps the views by id, gives the left icon and text
 * to the base class, clears the root LinearLayout's tag and schedules a rebind. hasPendingBindings
 * stays true from construction until that rebind's executeBindings runs.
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

public final class IconTextRowBindingImpl extends IconTextBinding {

    public long dirtyFlags = -1;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slots 1 to 3 come from ids and slot 0 is the root, so the array holds 4 entries.
        viewIdMap.put(R.id.iv_icon, 1);
        viewIdMap.put(R.id.tv_left, 2);
        viewIdMap.put(R.id.iv_right, 3);
    }

    public IconTextRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private IconTextRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts run at construction, so a layout whose view under one of these ids has a
        // different type fails here with ClassCastException.
        super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without keeping the value.
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
