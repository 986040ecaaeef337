/*
 * Binds a dialog layout of three TextViews: mapBindings fills a four-slot array, dialogViewIds
 * places title, yes and cancel in slots 1 to 3, and slot 0 becomes the ConstraintLayout root. No
 * expressions are bound, so invalidateAll sets dirtyFlags to 0x1 and requests a rebind, and
 * executeBindings just clears it.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

import binding.BindingTags;

public class DialogBinding2 extends DialogBindingBase  {

    public static final SparseIntArray dialogViewIds;
    static {
        dialogViewIds = new android.util.SparseIntArray();
        dialogViewIds.put(R.id.title, 1);
        dialogViewIds.put(R.id.yes, 2);
        dialogViewIds.put(R.id.cancel, 3);
    }

    public long dirtyFlags = -1L;

    public DialogBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, dialogViewIds));
    }
    private DialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order cancel, title, yes, so slot 3 comes first;
        // all three are TextViews, so a mix-up still compiles.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.dialogRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.dialogRoot.setTag(null);
        // Stores this binding on the root under the BindingTags.dataBinding key, so code holding
        // only the root view can get it back with getTag.
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int variableId, @Nullable Object variable, int bindingComponentIndex) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Checked under the same lock that executeBindings and invalidateAll use.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false; 
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout dialogRoot;
}
