/*
 * Binds a frame holding two title text views; with no variables or expressions, binding only maps
 * the views and then clears a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import binding.BindingTags;

import com.live.videochat.india.R;

public final class TitleBinding3 extends TwoTextBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // title1 goes to slot 1 and title2 to slot 2; slot 0 is the frame root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title1, 1);
        sViewsWithIds.put(R.id.title2, 2);
    }

    public TitleBinding3(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root and two titles, found through the id map with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private TitleBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        // Sets the dirty flag and requests the first binding pass, so hasPendingBindings is true
        // right after construction.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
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
        synchronized(this) {
            // Clearing the flag is all the pass does; no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
