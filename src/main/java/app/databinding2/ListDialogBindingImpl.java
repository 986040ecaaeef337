/*
 * Binds the list dialog layout and wires one click listener to both buttons. The buttons reach
 * slots 1 and 2 without entries in sViewsWithIds, the description and list are found by id into
 * slots 3 and 4, and slot 0 is the CardView root. setClickListener stores the listener and raises
 * bit 0 of mDirtyFlags, invalidateAll sets bit 1, and executeBindings applies the listener
 * whenever either bit is set.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.videochat.india.R;
import binding.support.BindingTagKeys;

public class ListDialogBindingImpl extends ListDialogBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_desc, 3);
        sViewsWithIds.put(R.id.rv_list, 4);
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView cardRoot;

    public ListDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ListDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.btnFirst.setTag(null);
        this.btnSecond.setTag(null);
        this.cardRoot = (androidx.cardview.widget.CardView) bindings[0];
        this.cardRoot.setTag(null);
        root.setTag(BindingTagKeys.BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending bit 0 is overwritten. executeBindings
                // still applies the listener, because its mask 0x3 also covers bit 1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (50 == variableId) {
            // An object of another type fails this cast with ClassCastException. Null passes the
            // cast, and the next rebind sets a null listener on both buttons.
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and zeroed together under the lock. A setClickListener call racing
            // this one therefore either lands in this pass or leaves its bit set for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener ClickListener = clickListener;
        // Example: after construction the flags are 0x2, and after setClickListener they are 0x1.
        // Both 0x2 & 0x3 and 0x1 & 0x3 are nonzero, so either case re-applies the current
        // listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnFirst.setOnClickListener(ClickListener);
            this.btnSecond.setOnClickListener(ClickListener);
        }
    }

    // dirty flag
    public   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
