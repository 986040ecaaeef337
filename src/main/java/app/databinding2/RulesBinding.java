/*
 * Binds a rules panel. The close image and the rules text, found by id, are passed to
 * ImageTextBaseBinding2 as icon and label, and the view in slot 0 is kept as rootLayout. No
 * variables are bound, so a pass only clears the dirty flag that the constructor's invalidateAll
 * raised.
 */
package app.databinding2;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.live.videochat.india.R;

public class RulesBinding extends ImageTextBaseBinding2  {

    /**
     * tv_rules takes slot 1 and iv_close slot 2; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_rules, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
    }
    // views
    public final FrameLayout rootLayout;

    public RulesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private RulesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reversed slot order: the base class takes the image first, so iv_close (2) is passed
        // before tv_rules (1).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets code holding only the root view fetch this binding through the
        // BindingTags.dataBinding key.
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, and again after any later
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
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
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
