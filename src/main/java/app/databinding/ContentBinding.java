package app.databinding;

import app.databinding2.MessageItemBinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ContentBinding extends ViewDataBinding {

    public final LayoutBillingProgressBinding headerView;
    public final MessageItemBinding footerView;
    
    public ContentBinding(Object databindingcomponent, View view, LayoutBillingProgressBinding layoutbillingprogressbinding, MessageItemBinding messageitembinding) {
        // Two local field slots are reserved, one for each nested binding held below. The other
        // bases here reserve none.
        super(databindingcomponent, view, 2);
        headerView = layoutbillingprogressbinding;
        footerView = messageitembinding;
    }

}
