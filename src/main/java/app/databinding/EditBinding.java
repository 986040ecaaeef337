/*
 * Concrete binding for a layout made of a LinearLayout container and an edit button. The container
 * is passed to LinearContainerBinding2, and the button image is fetched but kept in no field. It
 * binds no variables: the dirty flag is set by invalidateAll and cleared by executeBindings, and
 * nothing in between touches a view.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class EditBinding extends LinearContainerBinding2 {

    /**
     * Only the edit button is mapped by id, to slot 1; slot 0 is the container.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.to_edit_btn, 1);
    }

    public EditBinding(DataBindingComponent bindingComponent, View root) {
        // Size 2 is slot 0 for the container plus the single id in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    // The views are mapped once and then handed to the superclass constructor.
    private EditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[0]);
        ImageView editButton = (ImageView) bindings[1];
        // Clears the container's tag after mapping; the superclass constructor has already stored
        // the container in the container field.
        this.container.setTag(null);
        // Registers this binding on the root view so it can be looked up from the view.
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            boolean clean = true;
            if (dirtyFlags != 0) {
                clean = false;
            }
            if (!clean) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag this binding uses; any nonzero value makes hasPendingBindings
            // return true.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
