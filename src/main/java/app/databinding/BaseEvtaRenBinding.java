package app.databinding;

import com.live.videochat.india.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.AlbumToolbar;
import com.live.videochat.ui.widgets.onerecycler.OneRecyclerView;

/**
 * Views of the cloud album layout, including the binding of its included empty layout.
 */
public abstract class BaseEvtaRenBinding extends ViewDataBinding {
   // views other parts' screens reach by id
   public OneRecyclerView recyclerView;
   // edit-mode hint of EvtaRenActivity2 (home, session 2)
   public final TextView hint;


    public final app.databinding2.AddButtonBinding includedEmpty;
    public final OneRecyclerView orv;
    public final ProgressBar progressBar;
    public final AlbumToolbar toolbar;
    public final TextView tvCount;
    public final FrameLayout viewProgress;

    public BaseEvtaRenBinding(Object bindingComponent, View root, app.databinding2.AddButtonBinding includedEmpty, OneRecyclerView orv, ProgressBar progressBar, AlbumToolbar toolbar, TextView tvCount, FrameLayout viewProgress) {
        // One observed local field: EvtaRenBinding reports changes of includedEmpty as local
        // field 0.
        super(bindingComponent, root, 1);
        // the album grid is the layout's orv, the list the fragment fills and its listeners refresh
        this.recyclerView = orv;
        this.hint = (TextView) root.findViewById(R.id.tv_hint);
        this.includedEmpty = includedEmpty;
        this.orv = orv;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.tvCount = tvCount;
        this.viewProgress = viewProgress;
    }
}
