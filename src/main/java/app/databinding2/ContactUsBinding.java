/*
 * Binds the contact-us screen layout. The constructor maps the inflated view tree into a nine-slot
 * array using VIEW_IDS, hands the toolbar and seven text views to the base class by slot, keeps
 * slot 0 as the root layout and then marks everything dirty. No expression sets any view, so
 * executeBindings only clears the dirty bits, and the one accepted variable is just stored.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import binding.support.BindingTagKeys;

import com.live.videochat.india.R;
import com.live.videochat.module.setting.contact.ContactUsActivity;
import com.live.videochat.ui.widgets.Toolbar;

public class ContactUsBinding extends ContactUsLayoutBinding  {
   // views other parts' screens reach by id
   public View mActivity;


    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root,
     * whose tag the constructor clears.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.toolbar, 1);
        VIEW_IDS.put(R.id.email, 2);
        VIEW_IDS.put(R.id.email_address, 3);
        VIEW_IDS.put(R.id.address, 4);
        VIEW_IDS.put(R.id.location_address, 5);
        VIEW_IDS.put(R.id.contact, 6);
        VIEW_IDS.put(R.id.contact_no, 7);
        VIEW_IDS.put(R.id.copy_right, 8);
    }
    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public ContactUsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEW_IDS));
    }

    private ContactUsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed by number, not in VIEW_IDS order: for example, address is slot 4 and
        // the toolbar is slot 1. A new view needs the same number both here and in VIEW_IDS.
        super(bindingComponent, root, 0
                , (TextView) bindings[4], (TextView) bindings[6]
                , (TextView) bindings[7], (TextView) bindings[8]
                , (TextView) bindings[2], (TextView) bindings[3]
                , (TextView) bindings[5], (Toolbar) bindings[1]
        );
        this.mActivity = root.findViewById(R.id.m_activity);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(BindingTagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 17 is the only one accepted, and its value is stored without setting a dirty
        // bit or requesting a rebind. Any other id returns false.
        if (17 == variableId) {
            activity = (ContactUsActivity) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit this binding ever sets, so hasPendingBindings reports work from
            // here until the next executeBindings clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
