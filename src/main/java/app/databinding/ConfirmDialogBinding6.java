/*
 * Binds a dialog layout with a LinearLayout root and four text views and holds no variables, so it
 * only tracks whether a rebind is pending. The constructor maps five slots via the id table and
 * passes the texts to the base. It then calls invalidateAll, which sets bit 0x1 and requests a
 * rebind; executeBindings just clears that flag.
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

public final class ConfirmDialogBinding6 extends ConfirmDialogBindingBase  {

    /**
     * Slot 0 is the root; slots 1 to 4 hold tv_name, tv_desc, tv_confirm and tv_cancel.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.tv_desc, 2);
        sViewsWithIds.put(R.id.tv_confirm, 3);
        sViewsWithIds.put(R.id.tv_cancel, 4);
    }

    public ConfirmDialogBinding6(DataBindingComponent bindingComponent, View root) {
        // Maps the layout's views once, then hands them to the constructor below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ConfirmDialogBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in reverse slot order, 4 down to 1, so the base receives tv_cancel first and
        // tv_name last.
        super(bindingComponent, root
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        ((LinearLayout) bindings[0]).setTag((java.lang.Object)null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings(){
        synchronized(this) {
                this.mDirtyFlags = 0;
        }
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
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id, including ones this layout does not declare, and stores
        // nothing.
        boolean variableSet = true;
        return variableSet;
    }
}
