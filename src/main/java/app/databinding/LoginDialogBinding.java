/*
 * Binds a login dialog layout with title, body, cancel and login views, all handed to the base
 * class as TextViews. The layout has no variables and no observed fields. Its dirty flag only
 * records the initial invalidate, and executeBindings clears it without touching any view.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garrimex.R;

public final class LoginDialogBinding extends ConfirmDialogBindingBase {
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        // The title id comes from the R class imported at the top, the other three from a fully
        // qualified R class. Each id maps to its own slot from 1 to 4, and slot 0 is the root
        // FrameLayout.
        VIEW_IDS.put(R.id.title, 1);
        VIEW_IDS.put(com.live.videochat.india.R.id.body, 2);
        VIEW_IDS.put(com.live.videochat.india.R.id.cancel, 3);
        VIEW_IDS.put(com.live.videochat.india.R.id.login, 4);
    }

    public long mDirtyFlags = -1L;
    public LoginDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private LoginDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes body, cancel, login and title in that order, which is why the
        // slots are passed as 2, 3, 4, 1.
        super(bindingComponent, root,
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[1]);

        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(BindingTags.dataBinding, this);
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
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id, so callers see every variable as accepted even though nothing
        // is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
