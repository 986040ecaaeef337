/*
 * Concrete binding for a two-title layout in a FrameLayout. mapBindings fills three slots using
 * R.id.title1 and R.id.title2, and the private constructor casts slots 1 and 2 to firstText and
 * secondText and slot 0 to root, then tags the root with the binding and invalidates. There are no
 * variables, so executeBindings just clears dirtyFlags.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.view.View;

import com.live.videochat.india.R;

import binding.support.BindingTagKeys;

public class TwoTitleBindingImpl extends TwoTitleBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title1, 1);
        sViewsWithIds.put(R.id.title2, 2);
    }

    // views
    public final android.widget.FrameLayout root;

    /**
     * Begins at -1, is set to 1 by the constructor's invalidateAll and returns to 0 after
     * executeBindings; hasPendingBindings tests whether it is non-zero.
     */
    public long dirtyFlags = -1L;

    public TwoTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // bindings holds the views found under root, index 0 being root itself
    private TwoTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.root = (android.widget.FrameLayout) bindings[0];
        // Clears the root's layout tag before the binding is stored under a separate key on the
        // next line.
        this.root.setTag(null);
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
