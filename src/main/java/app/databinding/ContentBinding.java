/*
 * Abstract binding holding two nested bindings, a header and a footer, as final fields for
 * subclasses to supply; it passes 2 as the local field count to ViewDataBinding.
 */
package app.databinding;

import app.databinding2.BindingViewModel;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ContentBinding extends ViewDataBinding {

    public final LayoutBillingProgressBinding headerView;
    public final BindingViewModel footerView;
    
    public ContentBinding(Object databindingcomponent, View view, LayoutBillingProgressBinding layoutbillingprogressbinding, BindingViewModel messageitembinding) {
        super(databindingcomponent, view, 2);
        headerView = layoutbillingprogressbinding;
        footerView = messageitembinding;
    }

}
