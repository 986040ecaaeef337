package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout dialog_multi_payment: the views its users reach by id (looked up by their id names, so a
 * view the layout lacks stays null). It has no variables.
 */
public class DialogMultiPaymentBinding extends ViewDataBinding {
    public final ImageView closeIcon;
    public final View gpayContainer;
    public final RecyclerView gpayRecycler;
    public final View multiPaymentProgress;
    public final TextView priceText;
    public final View progressBar;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final ViewSwitcher viewSwitcher;

    public DialogMultiPaymentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        closeIcon = (ImageView) find(root, "close_icon");
        gpayContainer = find(root, "gpay_container");
        gpayRecycler = (RecyclerView) find(root, "gpay_recycler");
        multiPaymentProgress = find(root, "multi_payment_progress");
        priceText = (TextView) find(root, "price_text");
        progressBar = find(root, "progress_bar");
        recyclerView = (RecyclerView) find(root, "recycler_view");
        titleText = (TextView) find(root, "title_text");
        viewSwitcher = (ViewSwitcher) find(root, "view_switcher");
    }

    static View find(View root, String idName) {
        int id = root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName());
        return id == 0 ? null : root.findViewById(id);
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
