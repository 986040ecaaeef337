/*
 * Binds a row of three tag text views inside a LinearLayout root and has no variables. The
 * constructor maps four slots through the id table, passes tv_tag1 to tv_tag3 to the base in slot
 * order, tags the root with this binding and sets bit 0x1. executeBindings just clears that bit.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class TagLabelsBinding extends TagLabelsBindingBase  {

    /**
     * Slot 0 is the root; tv_tag1, tv_tag2 and tv_tag3 take slots 1, 2 and 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.tv_tag1, 1);
        sViewsWithIds.put(R.id.tv_tag2, 2);
        sViewsWithIds.put(R.id.tv_tag3, 3);
    }

    public TagLabelsBinding(DataBindingComponent bindingComponent, View root) {
        // Maps the layout's views once, then hands them to the constructor below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TagLabelsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        ((LinearLayout) bindings[0]).setTag((java.lang.Object)null);
        // Stored under BindingTags.dataBinding so code holding only the root view can read this
        // binding back from its tag.
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings(){
        synchronized(this) {
                this.mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        // Read under the same lock that guards every write of the flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
