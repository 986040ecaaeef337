/*
 * Concrete binding for a dialog layout with a content area, a title and an OK button. The
 * constructor maps the views from the root once, hands the button and title to
 * AnimatedButtonBinding, then marks itself dirty and requests a rebind. No variables are bound, so
 * the dirty/execute cycle runs but changes no view: hasPendingBindings reports true until
 * executeBindings clears the flag.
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
import com.live.videochat.ui.widgets.statelistanimator.StateAnimatorButton;

public final class DialogBinding extends AnimatedButtonBinding {

    /**
     * Maps layout view ids to slots in the array returned by mapBindings; slot 0 is not listed
     * here and receives the outer LinearLayout.
     */
    public static final SparseIntArray viewIds;
    /**
     * -1 sets every bit, so the binding starts out dirty; invalidateAll in the constructor narrows
     * this to 1.
     */
    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.dialog_content_layout, 1);
        viewIds.put(R.id.tv_title, 2);
        viewIds.put(R.id.btn_ok, 3);
    }

    public DialogBinding(DataBindingComponent bindingComponent, View root) {
        // The array size 4 covers slot 0 plus the three ids listed in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    // The views are mapped once and then handed to the superclass constructor.
    private DialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (StateAnimatorButton) bindings[3], (TextView) bindings[2]);
        LinearLayout contentLayout = (LinearLayout) bindings[1];
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        // Clears the outer layout's tag once mapping has found it; the content layout is fetched
        // but kept in no field.
        linearLayout.setTag(null);
        // Stores this binding on the root view under the shared tag key, so the binding can later
        // be retrieved from that view.
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no expressions to apply, executing only marks the binding clean.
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
