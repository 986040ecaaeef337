/*
 * Binding that holds a constraint-layout root, the recycler view inside it and a divider view, all
 * passed in by a subclass and stored in final fields; no observable fields are tracked.
 */
package app.databinding;

import android.view.View;

public abstract class RecyclerBinding3 extends androidx.databinding.ViewDataBinding {

    public RecyclerBinding3(Object _bindingComponent, View _root, androidx.constraintlayout.widget.ConstraintLayout rootLayout, androidx.recyclerview.widget.RecyclerView recyclerView, android.view.View divider) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.divider = divider;
    }
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.view.View divider;
}
