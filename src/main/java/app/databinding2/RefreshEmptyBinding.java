/*
 * Base binding for a swipe-to-refresh screen with a spacer, a progress bar and an empty view. It
 * keeps each view as a final field after handing the binding component, root and local field count
 * to ViewDataBinding. It declares no variables or abstract setters, so subclasses need only the
 * ViewDataBinding overrides.
 */
package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.live.videochat.ui.widgets.EmptyView;

public abstract class RefreshEmptyBinding extends ViewDataBinding {
    public final Space spacer;
    public final ProgressBar progressBar;
    public final EmptyView emptyView;
    public final SwipeRefreshLayout swipeRefresh;

    public RefreshEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Space spacer, ProgressBar progressBar, EmptyView emptyView
        , SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.spacer = spacer;
        this.progressBar = progressBar;
        this.emptyView = emptyView;
        this.swipeRefresh = swipeRefresh;
    }

}
