package app.databinding2;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout dialog_recharge: the views its users reach by id (looked up by their id names, so a
 * view the layout lacks stays null). It has no variables. As in the VIP dialog (BannerBinding), the
 * button the fragment registers as it is built is the close button (iv_close), and the error panel's
 * button, registered when the error shows, is its confirm button (other payment methods).
 */
public class DialogRechargeBinding extends ViewDataBinding {
    public final TextView balanceText;
    public final View confirmButton;
    public final ErrorLayout errorLayout;
    public final View loadingView;
    public final RecyclerView recyclerView;
    public final ViewFlipper viewFlipper;
    public final TextView rewardText;
    public final TextView rewardView;

    public DialogRechargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        balanceText = (TextView) find(root, "balance_text");
        confirmButton = find(root, "iv_close");
        errorLayout = new ErrorLayout(root);
        loadingView = find(root, "loading_view");
        recyclerView = (RecyclerView) find(root, "recycler_view");
        viewFlipper = (ViewFlipper) find(root, "view_flipper");
        rewardText = (TextView) find(root, "reward_text");
        rewardView = (TextView) find(root, "reward_view");
    }

    /** The included error_layout part. */
    public static final class ErrorLayout {
        public final View errorView;
        public final View retryButton;

        ErrorLayout(View root) {
            errorView = find(root, "error_view");
            retryButton = find(root, "confirm");
        }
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
