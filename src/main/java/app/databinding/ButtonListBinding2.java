/*
 * Concrete binding for a card with two buttons, a description and a list; it finds the views once
 * through mapBindings, then rebinds only the shared click listener. Setting variable 49 stores the
 * listener and sets bit 0x1, and invalidateAll sets bit 0x2; both schedule executeBindings.
 * executeBindings takes and clears the flags under the lock, and if either bit is set it puts the
 * same listener on both buttons. Every read and write of dirtyFlags happens under the binding's
 * own monitor.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.india.R;

public final class ButtonListBinding2 extends ButtonListBinding {

    /**
     * Maps the two views that have no binding expressions to their slots in the five-slot array;
     * slots 0 to 2 (card root and both buttons) are filled by mapBindings from the layout's
     * binding tags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_desc, 3);
        sViewsWithIds.put(R.id.rv_list, 4);
    }

    public long dirtyFlags = -1;

    public ButtonListBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ButtonListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[1], (Button) bindings[2], (RecyclerView) bindings[4],
                (TextView) bindings[3]);
        this.btnFirst = (TextView) bindings[1];
        this.btnSecond = (TextView) bindings[2];
        // Clears the tags so these views no longer carry the markers used while mapping.
        this.btnFirst.setTag(null);
        this.btnSecond.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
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
        boolean variableSet = true;
        if (49 == variableId) {
            this.clickListener = (View.OnClickListener) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(49);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        // Mask 0x3 covers both a new listener (0x1) and a full invalidate (0x2); a null listener
        // is passed through to both buttons as is.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnFirst.setOnClickListener(clickListener);
            this.btnSecond.setOnClickListener(clickListener);
        }
    }
}
