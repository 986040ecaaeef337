/*
 * Abstract binding base for a layout with one action button, storing that button, an inner
 * ConstraintLayout and a click listener variable.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SingleButtonBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnAction;
    @Nullable
    public android.view.View.OnClickListener clickListener;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    /**
     * The root parameter goes to ViewDataBinding as the layout root, while the field named root
     * holds root2, not that parameter.
     */
    public SingleButtonBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.Button btnAction
        , androidx.constraintlayout.widget.ConstraintLayout root2
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnAction = btnAction;
        this.root = root2;
    }
}
