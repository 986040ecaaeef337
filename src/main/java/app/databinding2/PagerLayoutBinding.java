/*
 * Binds a pager layout that has no variables: the views are located once and exposed through
 * PagerBinding, and each pass only clears the dirty flag. invalidateAll sets the single bit,
 * hasPendingBindings reports it, and executeBindings resets it to 0.
 */
package app.databinding2;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.rtlviewpager.RtlViewPager;

public class PagerLayoutBinding extends PagerBinding {
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.viewpager, 2);
    }

    public PagerLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Three views are mapped: slot 0 plus the two ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private PagerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        super(bindingComponent, root, 0,
                (TextView) objs[1],
                (FrameLayout) objs[0],
                (RtlViewPager) objs[2]);
        // -1 marks everything dirty until invalidateAll narrows it to 1 and requests the first
        // pass.
        this.dirtyFlags = -1;
        this.header.setTag(null);

        // set the root tag
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending = true;
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                pending = false;
            }
        }
        return pending;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and no change triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        // Every id is reported as set and its value is discarded, because nothing here reads a
        // variable.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
