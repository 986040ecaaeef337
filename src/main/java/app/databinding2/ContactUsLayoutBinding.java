/*
 * Holds the views of the contact-us layout as final fields, plus a mutable activity reference that
 * the concrete binding fills from setVariable. The constructor only forwards the component, root
 * and local-field count to ViewDataBinding and copies each view into its field.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.module.setting.contact.ContactUsActivity;
import com.live.videochat.ui.widgets.Toolbar;

public abstract class ContactUsLayoutBinding extends ViewDataBinding {

    public final TextView address;
    public final TextView contact;
    public final TextView contactNo;
    public final TextView copyRight;
    public final TextView email;
    public final TextView emailAddress;
    public final TextView locationAddress;
    public final Toolbar toolbar;

    public ContactUsActivity activity;

    /**
     * Views are taken in alphabetical field order, so a subclass must pass its mapped slots in
     * exactly that order.
     */
    public ContactUsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView address, TextView contact, TextView contactNo, TextView copyRight
            , TextView email, TextView emailAddress, TextView locationAddress, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);

        this.address = address;
        this.contact = contact;
        this.contactNo = contactNo;
        this.copyRight = copyRight;
        this.email = email;
        this.emailAddress = emailAddress;
        this.locationAddress = locationAddress;
        this.toolbar = toolbar;
    }
}
