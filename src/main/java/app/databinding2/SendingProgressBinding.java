/*
 * Binds a sending-progress layout: a root FrameLayout containing a ContentLoadingProgressBar found
 * by ID, which is exposed through the base class. Nothing is bound to data; requesting a rebind
 * sets a dirty bit that executeBindings clears without changing any view.
 */
package app.databinding2;

import binding.BindingTags;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;


public class SendingProgressBinding extends ProgressBaseBinding2 {

    /**
     * The progress bar's ID maps to slot 1, the slot cast to ContentLoadingProgressBar below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.sending, 1);
    }

    public final FrameLayout rootLayout;

    /**
     * Starts all ones; invalidateAll sets 0x1 and executeBindings zeroes it.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    public SendingProgressBinding(DataBindingComponent bindingComponent, View root) {
        // 2 slots: the root FrameLayout at 0 and the progress bar at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private SendingProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ContentLoadingProgressBar) bindings[1]
             );
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
