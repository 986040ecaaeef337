/*
 * Binds an invite card. mapBindings finds the root CardView, the message text and the invite
 * button, and they are handed to ButtonCardBaseBinding2 as button, cardView and textView.
 * setVariable accepts only variable id 27. Nothing reaches a view, so executeBindings just clears
 * the dirty flags that invalidateAll set.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import binding.BindingTags;
import com.live.videochat.india.R;

public class InviteBinding extends app.databinding2.ButtonCardBaseBinding2   {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_message, 1);
        sViewsWithIds.put(R.id.btn_invite, 2);
    }
    public long mDirtyFlags = -1L;

    public InviteBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root card, 1 is tv_message and 2 is btn_invite, which gives the
        // cast order bindings[2], [0], [1] in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private InviteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.cardView.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // variable 27 is an Integer that is unboxed but not stored
        if (27 == variableId) {
            ((Integer) variable).intValue();
        }
        else {
            // Any other id returns false. For id 27, a null value throws while unboxing and a
            // non-Integer value throws on the cast.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
