/*
 * Holds a root layout, a RecyclerView and a shadow view for a binding subclass. The constructor
 * forwards component, root and field count to ViewDataBinding and stores the three views as
 * passed, with root2 becoming the root field.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerBinding extends ViewDataBinding {

    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final View shadow;

    public BaseRecyclerBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout root2, RecyclerView recyclerView, View shadow) {
        super(bindingComponent, root, localFieldCount);
        this.root = root2;
        this.recyclerView = recyclerView;
        this.shadow = shadow;
    }
}
