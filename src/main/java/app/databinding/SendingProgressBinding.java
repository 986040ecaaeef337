/*
 * Concrete binding for a FrameLayout-rooted layout holding one ContentLoadingProgressBar. It maps
 * the tree into a two-slot array and passes the progress bar to SingleFieldBinding. It then clears
 * the root's tag, stores itself under BindingTags.dataBinding and requests a rebind. The flag
 * methods track only whether that rebind has run.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class SendingProgressBinding extends SingleFieldBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        // The progress bar takes slot 1, because slot 0 always holds the root.
        viewIdMap.put(R.id.sending, 1);
    }


    public SendingProgressBinding(DataBindingComponent bindingComponent, View root) {
        // The size of 2 holds the root plus the one mapped progress bar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private SendingProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If the view at slot 1 is not a ContentLoadingProgressBar, this cast throws
        // ClassCastException during construction.
        super(bindingComponent, root, (ContentLoadingProgressBar) bindings[1]);

        ((FrameLayout) bindings[0]).setTag(null);

        root.setTag(BindingTags.dataBinding, this);

        // Sets the flag to 1 and schedules the pass that calls executeBindings.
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
        synchronized (this) {
            // Any nonzero flag means a rebind is still owed. This includes the initial -1 seen
            // before the constructor finishes.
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
        // The layout has no variables, and every call returns true.
        boolean valid = true;
        return valid;
    }
}
