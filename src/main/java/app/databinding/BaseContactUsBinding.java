/*
 * Holds final references to the contact page's text views, set once by a subclass from its mapped
 * views. It also declares setActivity for subclasses to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseContactUsBinding extends ViewDataBinding {

    public final TextView address;
    public final TextView contact;
    public final TextView contactNo;
    public final TextView copyRight;
    public final TextView email;
    public final TextView emailAddress;
    public final TextView locationAddress;

    public BaseContactUsBinding(Object bindingComponent, View root, TextView address, TextView contact, TextView contactNo, TextView copyRight, TextView email, TextView emailAddress, TextView locationAddress) {
        // Registers no observable local fields.
        super(bindingComponent, root, 0);
        this.address = address;
        this.contact = contact;
        this.contactNo = contactNo;
        this.copyRight = copyRight;
        this.email = email;
        this.emailAddress = emailAddress;
        this.locationAddress = locationAddress;
    }

    /**
     * ContactUsBinding implements this as a no-op.
     */
    public abstract void setActivity();
}
