/*
 * Binds a VIP dialog that has no variables. mapBindings reads six slots from the root, and all are
 * passed to DialogBinding3, the root FrameLayout from slot 0 among them. The constructor clears
 * that view's tag, stores this binding on the root and requests a rebind, and executeBindings
 * answers it only by clearing the dirty flag.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import binding.BindingTags;
import com.live.videochat.india.R;

public class VipDialogBinding3 extends app.databinding2.DialogBinding3   {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_message, 2);
        sViewsWithIds.put(R.id.btn_vip, 3);
        sViewsWithIds.put(R.id.tv_vip_tip, 4);
        sViewsWithIds.put(R.id.btn_close, 5);
    }
    public long mDirtyFlags = -1L;

    public VipDialogBinding3(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 for the root and 1 to 5 for the ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private VipDialogBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order. btn_close in
        // slot 5 comes first as an ImageButton, and btn_vip in slot 3 second as a
        // ConstraintLayout.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.frame.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts any id without storing it.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
