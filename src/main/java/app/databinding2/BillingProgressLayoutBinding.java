package app.databinding2;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

import app.databinding.LayoutBillingProgressBinding;

/**
 * Binding of layout layout_billing_progress (the loading overlay the web payment and payment
 * history pages include; their bindings cast it to TextOnlyBinding or LayoutBillingProgressBinding,
 * which this is both): TextOnlyBinding finds progress_bar and loading_text by id; the label and
 * tvProgress are loading_text. It has no variables.
 */
public class BillingProgressLayoutBinding extends LayoutBillingProgressBinding {

    public BillingProgressLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, (TextView) ViewCoinsNumberBinding.find(root, "loading_text"));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
