/*
 * Abstract base for a list page binding that holds final references to the page's views: toolbar,
 * recycler, progress bar, empty and error containers, content container, texts, and a nested
 * TextContainerBinding. The constructor only stores what it is given and sizes ViewDataBinding for
 * one watched local field. Subclasses supply the rebinding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.Toolbar;
import com.live.videochat.ui.widgets.onerecycler.OneRecyclerView;

public abstract class ListPageBinding extends ViewDataBinding {

    public final TextView emptyView;
    /**
     * Unlike the other fields, this holds a binding object rather than a View.
     */
    public final TextContainerBinding stateView;
    public final OneRecyclerView recyclerView;
    public final ProgressBar progressBar;
    public final FrameLayout contentContainer;
    public final Toolbar toolbar;
    public final TextView subtitleView;
    public final FrameLayout emptyContainer;
    public final FrameLayout errorContainer;

    public ListPageBinding(Object bindingComponent, View root, TextView emptyView, TextContainerBinding stateView,
            OneRecyclerView recyclerView, ProgressBar progressBar, FrameLayout contentContainer, Toolbar toolbar,
            TextView subtitleView, FrameLayout emptyContainer, FrameLayout errorContainer) {
        // 1 sizes ViewDataBinding's table of watched local fields to a single entry, local id 0.
        super(bindingComponent, root, 1);
        this.emptyView = emptyView;
        this.stateView = stateView;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.contentContainer = contentContainer;
        this.toolbar = toolbar;
        this.subtitleView = subtitleView;
        this.emptyContainer = emptyContainer;
        this.errorContainer = errorContainer;
    }
}
