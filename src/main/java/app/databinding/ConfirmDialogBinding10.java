/*
 * Binds a two-button confirm dialog. Four views are mapped by id into slots 1 to 4 beside the
 * LinearLayout root at slot 0, then handed to the parent binding in the order cancel, confirm,
 * content, title. With no bound expressions, invalidateAll and executeBindings just set and clear
 * a one-bit dirty flag.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class ConfirmDialogBinding10 extends ButtonPairBinding2 {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * -1 means dirty until the constructor's invalidateAll sets it to 1; executeBindings returns
     * it to 0.
     */
    public long dirtyFlags = -1;

    static {
        viewsWithIds.put(R.id.tv_title, 1);
        viewsWithIds.put(R.id.tv_content, 2);
        viewsWithIds.put(R.id.btn_cancel, 3);
        viewsWithIds.put(R.id.btn_confirm, 4);
    }

    public ConfirmDialogBinding10(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewsWithIds));
    }

    private ConfirmDialogBinding10(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If these casts don't match the layout's view types, inflation fails with a
        // ClassCastException.
        super(bindingComponent, root, (Button) bindings[3], (Button) bindings[4], (TextView) bindings[2], (TextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
