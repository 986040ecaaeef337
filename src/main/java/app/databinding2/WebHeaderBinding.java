/*
 * Binds the web header layout. VIEW_IDS places eight views in slots 1 to 8 of the array
 * mapBindings builds, and the private constructor casts each into the base fields, stores the
 * FrameLayout root and tags the view with this binding before a first rebind. No variables are
 * bound; executeBindings only clears the dirty mask.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.live.videochat.india.R;
import com.live.videochat.module.chat.header.ActivityViewHeader;
import com.live.videochat.ui.widgets.EmptyView;

import binding.BindingTags;

public class WebHeaderBinding extends WebHeaderBaseBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.head_view, 1);
        VIEW_IDS.put(R.id.header, 2);
        VIEW_IDS.put(R.id.refresh, 3);
        VIEW_IDS.put(R.id.view_root, 4);
        VIEW_IDS.put(R.id.game_view, 5);
        VIEW_IDS.put(R.id.empty_head_view, 6);
        VIEW_IDS.put(R.id.progress_bar, 7);
        VIEW_IDS.put(R.id.view_empty, 8);
    }

    public final FrameLayout root;
    public long dirtyFlags = -1;

    public WebHeaderBinding(final DataBindingComponent bindingComponent, final View root) {
        // Nine slots: the root at 0 plus eight ids; this count must stay above the highest slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEW_IDS));
    }

    private WebHeaderBinding(final DataBindingComponent bindingComponent, final View root,
                             final Object[] boundValues) {
        // Slots map to fields by id, not by name: empty_head_view (6) is spaceTop, game_view (5)
        // webView, head_view (1) spaceBottom, header (2) headerView, progress_bar (7) progressBar,
        // refresh (3) imageView, view_empty (8) emptyView and view_root (4) refreshLayout.
        super(bindingComponent, root, 0,
                (Space) boundValues[6],
                (android.webkit.WebView) boundValues[5],
                (Space) boundValues[1],
                (ActivityViewHeader) boundValues[2],
                (ProgressBar) boundValues[7],
                (ImageView) boundValues[3],
                (EmptyView) boundValues[8],
                (SwipeRefreshLayout) boundValues[4]);
        this.root = (FrameLayout) boundValues[0];
        this.root.setTag(null);

        root.setTag(BindingTags.Ids.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the initial -1 with a single bit, which keeps hasPendingBindings true
            // until the next executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object,
                                 final int fieldId) {
        // Returns false, so a field change reported here requests no rebind.
        return false;
    }

}
