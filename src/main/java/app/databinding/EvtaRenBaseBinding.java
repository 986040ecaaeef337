package app.databinding;

import app.databinding2.AddButtonBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.live.videochat.ui.widgets.Toolbar;
import com.live.videochat.ui.widgets.onerecycler.OneRecyclerView;

/**
 * Base of the EvtaRenBinding2 binding: holds the views its constructor is given and the
 * variables its setters write.
 */
public abstract class EvtaRenBaseBinding extends ViewDataBinding {
    public FrameLayout contentContainer;

    public TextView btnUpload;
    public AddButtonBinding stateView;
    public OneRecyclerView orv;
    public ProgressBar progressBar;
    public FrameLayout rootLayout;
    public Toolbar toolbar;
    public TextView tvCount;
    public FrameLayout viewProgress;
    public FrameLayout viewUpload;

    protected EvtaRenBaseBinding(Object bindingComponent, View root, TextView btnUpload, AddButtonBinding stateView, OneRecyclerView orv, ProgressBar progressBar, FrameLayout rootLayout, Toolbar toolbar, TextView tvCount, FrameLayout viewProgress, FrameLayout viewUpload) {
        super(bindingComponent, root, 0);
        this.btnUpload = btnUpload;
        this.stateView = stateView;
        this.orv = orv;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.tvCount = tvCount;
        this.viewProgress = viewProgress;
        this.viewUpload = viewUpload;
    }
}
