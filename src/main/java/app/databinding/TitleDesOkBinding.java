/*
 * Binds a dialog layout with a title, a description and an OK text, none of them bound to
 * variables. The constructor finds the views by id, passes them to the base and tags the root with
 * this binding. Each rebind pass only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BindingTags;

public final class TitleDesOkBinding extends TripleTextBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        // The ids map to slots 1 to 3. Slot 0 is the root ConstraintLayout, found by its binding
        // tag.
        viewIds.put(com.live.videochat.india.R.id.tv_title, 1);
        viewIds.put(com.live.videochat.india.R.id.tv_des, 2);
        viewIds.put(com.live.videochat.india.R.id.tv_ok, 3);
    }

    public TitleDesOkBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIds));
    }

    // Binds the views found once by mapBindings.
    private TitleDesOkBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slots 2, 3 and 1, that is
        // tv_des, tv_ok and tv_title. All three are TextViews, so a wrong order would still
        // compile.
        super(bindingComponent, view, (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[1]);
        androidx.constraintlayout.widget.ConstraintLayout constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }
    @Override

    public final void executeBindings() {
        synchronized(this) {
            // No view is written to, so clearing the flag is the whole pass.
            this.dirtyFlags = 0;
        }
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
            // The single flag bit is set here and cleared by executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }


    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = true;

        return handled;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
