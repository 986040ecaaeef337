/*
 * Holds the views of the upload album layout and its included empty-state binding as final fields.
 * The constructor forwards the component, root and local-field count to ViewDataBinding and copies
 * each argument.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.Toolbar;
import com.live.videochat.ui.widgets.onerecycler.OneRecyclerViewFixed;

public abstract class UploadAlbumLayoutBinding extends ViewDataBinding {

    // views
    public final TextView btnUpload;
    public final BaseAddButtonBinding layoutEmpty;
    /**
     * The concrete binding fills this from the view with id orv.
     */
    public final OneRecyclerViewFixed recyclerView;
    public final ProgressBar progressBar;
    public final FrameLayout frameAlbum;
    public final Toolbar toolbar;
    public final TextView tvCount;
    public final FrameLayout viewProgress;
    public final FrameLayout viewUpload;

    public UploadAlbumLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView btnUpload, BaseAddButtonBinding layoutEmpty, OneRecyclerViewFixed recyclerView
            , ProgressBar progressBar, FrameLayout frameAlbum, Toolbar toolbar
            , TextView tvCount, FrameLayout viewProgress, FrameLayout viewUpload) {
        super(_bindingComponent, _root, _localFieldCount);

        this.btnUpload = btnUpload;

        this.layoutEmpty = layoutEmpty;
        // Pointing the included binding at this one routes its rebind requests through the
        // containing binding; the check lets a null include pass through.
        if (this.layoutEmpty != null) {
            this.layoutEmpty.mContainingBinding = this;
        }

        this.recyclerView = recyclerView;
        this.progressBar = progressBar;

        this.frameAlbum = frameAlbum;

        this.toolbar = toolbar;
        this.tvCount = tvCount;

        this.viewProgress = viewProgress;
        this.viewUpload = viewUpload;
    }
}
