/*
 * Concrete binding for the dialog layout. The public constructor has mapBindings fill a five-slot
 * array from the id table, and the private one casts each slot to its field, clears the
 * container's tag and marks everything dirty. With no variables, invalidateAll, hasPendingBindings
 * and executeBindings only set, test and clear the dirtyFlags word under the object's lock.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.view.View;

import com.live.videochat.india.R;

import binding.support.BindingTagKeys;

public class DialogListBindingImpl extends DialogListBinding  {

    /**
     * Maps each layout view id to its slot in the bindings array; for example, R.id.btn_send goes
     * to slot 4, which the private constructor casts to sendButton.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.lv_list, 2);
        sViewsWithIds.put(R.id.tv_hint, 3);
        sViewsWithIds.put(R.id.btn_send, 4);
    }

    /**
     * Starts at -1, with all bits set, and is overwritten with 1 by invalidateAll in the
     * constructor; any non-zero value means a rebind is pending.
     */
    public long dirtyFlags = -1L;

    public DialogListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // bindings holds the views found under root, index 0 being root itself
    private DialogListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[4]
                , (android.widget.ListView) bindings[2]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        this.container.setTag(null);
        root.setTag(BindingTagKeys.BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
            public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
