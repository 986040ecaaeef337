/*
 * Binds a loading layout made of a ConstraintLayout root and a progress bar. With no variables and
 * no observed fields, its rebind cycle only sets and clears one dirty bit.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

import binding.support.BindingTagKeys;

/**
 * Binding for a layout whose only mapped views are the root and the progress bar. It has no
 * variables, so mRoot only clears the dirty state.
 */
public class LoadingBinding2 extends ProgressBarBinding {

    public long mDirtyFlags = -1L;
    public final ConstraintLayout root;
    /**
     * Only the progress bar has an id entry, at slot 1.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 1);
    }

    public LoadingBinding2(DataBindingComponent bindingComponent, View root) {
        // The size 2 covers slot 0 for the root and slot 1 for the progress bar; null means no
        // included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private LoadingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0, (ProgressBar) bindings[1]);
        this.root = (ConstraintLayout) bindings[0];
        // The root's plain tag is cleared after mapping, and the binding is then stored on it
        // under the BindingTagKeys.dataBinding key.
        this.root.setTag(null);
        root.setTag(BindingTagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit used. hasPendingBindings stays true from here until
            // executeBindings zeroes it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int position, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int mask, Object changed, int row) {
        return false;
    }
}
