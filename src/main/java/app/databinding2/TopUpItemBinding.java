package app.databinding2;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout top_up_item: the views its users reach by id (looked up by their id names, so a
 * view the layout lacks stays null). It has no variables.
 */
public class TopUpItemBinding extends ViewDataBinding {
    public final TextView countText;
    public final TextView priceText;
    public final TextView rewardText;

    public TopUpItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        countText = (TextView) find(root, "count_text");
        priceText = (TextView) find(root, "price_text");
        rewardText = (TextView) find(root, "reward_text");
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
