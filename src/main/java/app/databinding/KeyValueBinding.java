/*
 * Holds a name TextView and a value TextView inside a LinearLayout, with nothing bound to them.
 * mapBindings finds the views once, and invalidateAll schedules one pass. executeBindings only
 * resets dirtyFlags, so hasPendingBindings turns false after that pass.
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

public final class KeyValueBinding extends TitleListBaseBinding {

    /**
     * Slots 1 and 2 of the binding array come from these view ids; slot 0 is the tagged root
     * layout.
     */
    public static final SparseIntArray viewIndexMap;

    public long dirtyFlags;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.tv_name, 1);
        viewIndexMap.put(R.id.tv_value, 2);
    }

    public KeyValueBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIndexMap));
    }

    private KeyValueBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
        , (LinearLayout) bindings[0]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
        // The root layout is stored in itemLayout after the base constructor runs, and the tag
        // clearing below goes through that field.
        this.itemLayout = (LinearLayout) bindings[0];
        this.dirtyFlags = -1L;
        // Clears the binding tag the layout carried so that mapBindings could find it.
        this.itemLayout.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 marks a full rebind; no other bit is ever set.
                dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
