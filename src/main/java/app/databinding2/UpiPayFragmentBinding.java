package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout upi_pay_fragment (the RecyclerButtonBinding UpiPaymentFragment casts to): the views its users reach by id (looked up by their id names, so a
 * view the layout lacks stays null). It has no variables.
 */
public class UpiPayFragmentBinding extends RecyclerButtonBinding {
    public final View iconLayout;
    public final ImageView iconView;
    public final View infoLayout;
    public final TextView titleView;

    public UpiPayFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, (Button) find(root, "button"), (RecyclerView) find(root, "recycler_view"));
        iconLayout = find(root, "icon_layout");
        iconView = (ImageView) find(root, "icon_view");
        infoLayout = find(root, "info_layout");
        titleView = (TextView) find(root, "title_view");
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
