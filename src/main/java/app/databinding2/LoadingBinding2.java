package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

import bindingsupport.core.BindingComponent;
import bindingsupport.core.res.BindingTagKeys;

/**
 * Binding for a layout whose only mapped views are the root and the progress bar. It has no
 * variables, so ˆ only clears the dirty state.
 */
public class LoadingBinding2 extends ProgressBarBinding {

    public long mDirtyFlags = -1L;
    public final ConstraintLayout root;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 1);
    }

    public LoadingBinding2(BindingComponent bindingComponent, View root) {
        // Two slots: slot 0 is the root, found by its binding tag, and slot 1 is the progress bar,
        // placed through sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds);
        super(bindingComponent, root, 0, (ProgressBar) bindings[1]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        root.setTag(BindingTagKeys.dataBinding, this);
        ʻʾ();
    }

    @Override
    public void ˆ() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void ʻʾ() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        ʻʿ();
    }

    @Override
    public boolean ٴٴ() {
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
