/*
 * Concrete binding for a layout with a CardView root, a message text and an invite button. Its
 * invalidateAll sets the flag to 2, and its setVariable accepts exactly one variable id.
 * executeBindings still only clears the flag, so the value passed to setVariable reaches no view.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class InviteCardBinding extends CardButtonBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        // Slot 0 is the CardView root, and the message and button take slots 1 and 2.
        viewIdMap.put(R.id.tv_message, 1);
        viewIdMap.put(R.id.btn_invite, 2);
    }


    public InviteCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private InviteCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The CardView in slot 0 is both the root and a superclass field, which is why the tag
        // below is cleared through cardView.
        super(bindingComponent, root, (Button) bindings[2], (CardView) bindings[0], (TextView) bindings[1]);

        cardView.setTag(null);

        root.setTag(BindingTags.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending in hasPendingBindings, and executeBindings
            // resets the flag to 0.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean valid = true;
        // For id 26 the value is unboxed as an Integer and the result is discarded. A non-Integer
        // value throws ClassCastException and null throws NullPointerException. Any other id
        // leaves valid false.
        if (26 == variableId) {
            ((Integer) variable).intValue();
        } else {
            valid = false;
        }
        return valid;
    }
}
