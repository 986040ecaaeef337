/*
 * Binds a web game screen. mapBindings fills six slots from the root. Five go to
 * WebViewRefreshBaseBinding as the web view, spacer, progress bar, empty view and refresh layout,
 * and the root FrameLayout from slot 0 is kept in frameRoot. There are no variables, so the dirty
 * flag only tracks a pending rebind and executeBindings clears it.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import binding.BindingTags;
import com.live.videochat.india.R;

public class WebGameBinding extends app.databinding2.WebViewRefreshBaseBinding   {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.view_root, 2);
        sViewsWithIds.put(R.id.game_view, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.view_empty, 5);
    }
    public long mDirtyFlags = -1L;
    public final android.widget.FrameLayout frameRoot;

    public WebGameBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private WebGameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, slot 3 (game_view) becomes webView as a FixedWebView, and slot 2
        // (view_root) becomes refreshLayout as a SwipeRefreshLayout.
        super(bindingComponent, root, 0
            , (com.live.videochat.module.discovery.FixedWebView) bindings[3]
            , (android.widget.Space) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            , (com.live.videochat.ui.widgets.EmptyView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        // Slot 0 is not a base-class parameter, so this class casts and keeps it.
        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1 with one bit, so hasPendingBindings reports true until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
