/*
 * Binds a card layout with a tips text and two buttons, and wires one click listener variable to
 * both buttons. setVariable stores the listener, sets bit 0x1 and queues a rebind. invalidateAll
 * sets bit 0x2, and executeBindings applies the listener when either bit is set.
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

import com.live.videochat.india.R;

public final class TipsButtonsBinding extends ConfirmBindingBase  {

    public static final SparseIntArray viewIdMap;

    public long dirtyFlags = -1;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tips, 3);
    }
    public TipsButtonsBinding(DataBindingComponent bindingComponent, View root) {
        // There are four slots: slot 0 is the root CardView and slot 3 is the tips text from
        // viewIdMap. Slots 1 and 2 are not in the map and hold the two buttons found by their
        // binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private TipsButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (Button) bindings[1]
                , (Button) bindings[2]
                , (TextView) bindings[3]
        );
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full-refresh bit, separate from the listener's 0x1. So the first pass
            // applies the listener even when none was set, passing null.
            dirtyFlags = 2;
        }
        requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        switch(variableId) {
        // Id 49 is the listener; any other id returns false. A value that is not an
        // OnClickListener throws ClassCastException.
        case 49:
            this.clickListener = (android.view.View.OnClickListener) variable;
            synchronized(this) {
                dirtyFlags |= 0x1;
            }
            notifyPropertyChanged(49);
            requestRebind();
            break;
        default:
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;

        // 0x3 covers both bits. Both buttons get the same listener, which can tell them apart by
        // the View passed to onClick; a null listener removes both.
        if ((dirtyFlags & 0x3L) != 0) {
            this.confirmButton.setOnClickListener(clickListener);
            this.cancelButton.setOnClickListener(clickListener);
        }
    }
}
