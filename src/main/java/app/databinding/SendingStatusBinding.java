/*
 * Binds a FrameLayout root with a ContentLoadingProgressBar and an ImageView to the
 * LoadingBarBinding type. mapBindings fills three slots through VIEW_ID_MAP. The private
 * constructor passes only the progress bar upward and casts the image slot into a local. It then
 * registers the binding on the view and marks it dirty, after which only a lock-guarded flag
 * changes.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class SendingStatusBinding extends LoadingBarBinding {
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        VIEW_ID_MAP.put(R.id.sending, 1);
        // Slot 2 is the highest, so mapBindings is asked for 3 slots.
        VIEW_ID_MAP.put(R.id.send_failed, 2);
    }

    public SendingStatusBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, VIEW_ID_MAP));
    }

    // Receives the views mapped once from the layout
    private SendingStatusBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Only the progress bar from slot 1 reaches the superclass.
        super(bindingComponent, view, (ContentLoadingProgressBar) bindings[1]);
        // The cast requires send_failed to be an ImageView, throwing ClassCastException otherwise,
        // but the reference goes no further.
        ImageView sendFailedIcon = (ImageView) bindings[2];
        ((FrameLayout) bindings[0]).setTag(null);
        // Stores the binding under the BindingTags key so it can be found from the view.
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Queues executeBindings once the flag is set.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The rebind only clears the flag; no view state changes.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id while keeping nothing.
        return true;
    }
}
