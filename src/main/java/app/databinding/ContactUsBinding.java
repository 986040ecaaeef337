/*
 * Binds the contact-us layout. The constructor maps 9 slots through viewIds, passes the seven text
 * views to BaseContactUsBinding, stores this binding on the root and marks it dirty.
 * executeBindings only clears the dirty flag and writes no text into the views. setVariable
 * accepts only variable id 17, and setActivity does nothing.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.module.setting.contact.ContactUsActivity;
import com.live.videochat.ui.widgets.Toolbar;

public final class ContactUsBinding extends BaseContactUsBinding {

    /**
     * Maps each view id to its slot. The toolbar takes slot 1 and the text views take slots 2 to
     * 8, so with the root in slot 0 there are 9 slots.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.email, 2);
        viewIds.put(R.id.email_address, 3);
        viewIds.put(R.id.address, 4);
        viewIds.put(R.id.location_address, 5);
        viewIds.put(R.id.contact, 6);
        viewIds.put(R.id.contact_no, 7);
        viewIds.put(R.id.copy_right, 8);
    }

    public long dirtyFlags = -1L;

    public ContactUsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIds));
    }

    private ContactUsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reordered to the base parameter order: address (slot 4) first, then contact 6,
        // contact_no 7, copy_right 8, email 2, email_address 3 and location_address 5.
        super(bindingComponent, root, (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[5]);
        Toolbar toolbar = (Toolbar) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        // Sets flag 0x2 and requests a rebind, so a pending binding exists right after
        // construction.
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
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit ever set, and any nonzero value counts as pending.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void setActivity() {}

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // 17 is the activity variable; it is accepted but not kept
        if (17 == variableId) {
            ContactUsActivity activity = (ContactUsActivity) variable;
            variableSet = true;
        } else {
            variableSet = false;
        }
        // For example, id 17 with a ContactUsActivity returns true and any other id returns false.
        // A wrong type under id 17 throws ClassCastException at the cast.
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so this never reports a change.
        return false;
    }
}
