/*
 * Binds an icon-and-text row that has no bound variables: it exposes the left icon, label and
 * right icon views found by ID, plus the root LinearLayout. Its dirty flag only records that a
 * rebind was requested, and executeBindings clears it without setting any view state.
 */
package app.databinding2;

import binding.BindingTags;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;


public class IconTextRowBinding extends IconRowBaseBinding {

    /**
     * Maps view IDs to slots in the bindings array: slot 1 is read as the left icon, 2 as the
     * label and 3 as the right icon, with slot 0 the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_left, 2);
        sViewsWithIds.put(R.id.iv_right, 3);
    }

    public final LinearLayout rootLayout;

    /**
     * All bits set until invalidateAll narrows it to 0x1; any non-zero value keeps
     * hasPendingBindings true until executeBindings zeroes it.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    public IconTextRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private IconTextRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
             );
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable) {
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
