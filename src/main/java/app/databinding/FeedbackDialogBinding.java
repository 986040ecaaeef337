/*
 * Binds a feedback dialog layout. Eight ids map to slots 1 to 8 of a nine-slot array, and seven of
 * those views, plus the root from slot 0, go to the superclass. The dirty-flag methods only track
 * whether a rebind is queued and never write to a view.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.live.videochat.india.R;

public final class FeedbackDialogBinding extends InputTagsBinding {
    /**
     * Each value is a position in the array mapBindings returns. Changing one means changing the
     * matching bindings index in the constructor.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        viewIds.put(R.id.view_container, 1);
        // This id comes from net.garrimex.R, not the app's R; if it does not match a view in this
        // layout, slot 2 is null.
        viewIds.put(net.garrimex.R.id.title, 2);
        viewIds.put(R.id.fbl, 3);
        viewIds.put(R.id.fl_edit, 4);
        viewIds.put(R.id.et, 5);
        viewIds.put(R.id.text_size, 6);
        viewIds.put(R.id.view_submit, 7);
        viewIds.put(R.id.view_close, 8);
    }

    public FeedbackDialogBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, viewIds));
    }

    private FeedbackDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 1 (view_container) and 4 (fl_edit) are filled but not passed on. A view of a
        // different type than its cast makes construction throw ClassCastException.
        super(
                bindingComponent,
                view,
                (EditText) bindings[5],
                (FlexboxLayout) bindings[3],
                (TextView) bindings[6],
                (TextView) bindings[2],
                (FrameLayout) bindings[0],
                (ImageView) bindings[8],
                (TextView) bindings[7]
        );
        // Clears the plain tag on the inherited sendContainer view. The keyed tag set next is
        // stored separately by View, so the two do not collide.
        sendContainer.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        // Sets the pending bit and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and keeps no value, so no variable change marks this binding
        // dirty.
        return true;
    }
}
