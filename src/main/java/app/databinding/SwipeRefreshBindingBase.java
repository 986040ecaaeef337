package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Space;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.live.videochat.ui.widgets.EmptyView;

/**
 * Base of the RefreshBinding binding: holds the views its constructor is given and the
 * variables its setters write.
 */
public abstract class SwipeRefreshBindingBase extends ViewDataBinding {
    public Space headView;
    public ProgressBar progressBar;
    public EmptyView viewEmpty;
    public SwipeRefreshLayout viewRoot;

    protected SwipeRefreshBindingBase(Object bindingComponent, View root, Space headView, ProgressBar progressBar, EmptyView viewEmpty, SwipeRefreshLayout viewRoot) {
        super(bindingComponent, root, 0);
        this.headView = headView;
        this.progressBar = progressBar;
        this.viewEmpty = viewEmpty;
        this.viewRoot = viewRoot;
    }
}
