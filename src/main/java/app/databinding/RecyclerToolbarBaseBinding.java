/*
 * Abstract holder for a OneRecyclerView and a Toolbar, both fixed in the constructor; zero local
 * fields means nothing is observed.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.Toolbar;
import com.live.videochat.ui.widgets.onerecycler.OneRecyclerView;

public abstract class RecyclerToolbarBaseBinding extends ViewDataBinding {

    public final OneRecyclerView recyclerView;
    public final Toolbar toolbar;

    public RecyclerToolbarBaseBinding(Object bindingComponent, View root,
            OneRecyclerView recyclerView, Toolbar toolbar) {
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

}
