/*
 * Concrete binding for a layout whose FrameLayout root holds eight mapped views, including a
 * WebView, a header, a SwipeRefreshLayout, a progress bar and an EmptyView. The constructor uses
 * viewIdMap to map the view tree into a nine-slot array, then casts each slot to the type the
 * superclass constructor expects. It then tags the root with this binding and schedules the first
 * rebind. There are no variables, so executeBindings does nothing except clear the dirty flag.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.live.videochat.india.R;
import com.live.videochat.module.chat.header.ActivityViewHeader;
import com.live.videochat.ui.widgets.EmptyView;

public final class GameHeaderBinding extends WebPageBinding2 {

    /**
     * Slot numbers start at 1, because mapBindings puts the root FrameLayout in slot 0.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.head_view, 1);
        viewIdMap.put(R.id.header, 2);
        viewIdMap.put(R.id.refresh, 3);
        viewIdMap.put(R.id.view_root, 4);
        viewIdMap.put(R.id.game_view, 5);
        viewIdMap.put(R.id.empty_head_view, 6);
        viewIdMap.put(R.id.progress_bar, 7);
        viewIdMap.put(R.id.view_empty, 8);
    }


    public GameHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // The size of 9 holds the root plus the eight ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }

    private GameHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the superclass in the order of its parameters, not in slot order. For
        // example, the empty head view from slot 6 comes first and the web view from slot 5 comes
        // second. Any cast throws ClassCastException if the layout has a view of another type at
        // that slot.
        super(bindingComponent, root, (Space) bindings[6], (WebView) bindings[5], (Space) bindings[1],
                (ActivityViewHeader) bindings[2], (ProgressBar) bindings[7], (ImageView) bindings[3],
                (EmptyView) bindings[8], (SwipeRefreshLayout) bindings[4]);

        ((FrameLayout) bindings[0]).setTag(null);

        // Keeps this binding on the root under a keyed tag, so it can be recovered from the view
        // later.
        root.setTag(BindingTags.dataBinding, this);

        // Sets the flag to 1 and requests a rebind. Until that pass runs executeBindings,
        // hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Every read and write of dirtyFlags locks on this, so a flag cleared by a rebind on
        // another thread is seen here.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean valid = true;
        return valid;
    }
}
