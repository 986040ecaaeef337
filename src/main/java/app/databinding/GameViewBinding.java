/*
 * Binds a web page screen with a FrameLayout in slot 0: a header space, a swipe-refresh layout, a
 * web view, a progress bar and an empty-state view. Views are found through the static
 * viewIndexMap, and four of them go to the base binding. The constructor then clears the slot-0
 * view's tag and registers the binding on the root. The binding has no variables, so
 * executeBindings only resets the dirty flag that invalidateAll set during construction.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.live.videochat.india.R;
import com.live.videochat.module.discovery.FixedWebView;
import com.live.videochat.ui.widgets.EmptyView;

public final class GameViewBinding extends WebViewRefreshBinding {
    public long dirtyFlags = -1L;
    public static final SparseIntArray viewIndexMap;

    public GameViewBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: slot 0 is the FrameLayout and slots 1 to 5 follow viewIndexMap; for example,
        // game_view lands in slot 3 and is cast to FixedWebView below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIndexMap));
    }

    private GameViewBinding(DataBindingComponent bindingComponent, View root, Object[] mapBindings) {
        super(bindingComponent, root, (FixedWebView) mapBindings[3], (Space) mapBindings[1],
                (EmptyView) mapBindings[5], (SwipeRefreshLayout) mapBindings[2]);
        // Only type-checked; the base binding keeps no field for it.
        ProgressBar progressBar = (ProgressBar) mapBindings[4];
        ((FrameLayout) mapBindings[0]).setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        this.invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never reports a change that needs a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.head_view, 1);
        viewIndexMap.put(R.id.view_root, 2);
        viewIndexMap.put(R.id.game_view, 3);
        viewIndexMap.put(R.id.progress_bar, 4);
        viewIndexMap.put(R.id.view_empty, 5);
    }
}
